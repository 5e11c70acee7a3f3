package app.presenter;

import di.ModuleMarker;
import di.Factory2;
import di.GeneratedMarker;
import di.ComponentMarker;

@ModuleMarker
@GeneratedMarker
@ComponentMarker
public final class MemberPresenterFactory implements Factory2<LinkParsePresenter> {
    @Override
    public LinkParsePresenter get() {
        return newInstance();
    }

    public static MemberPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static LinkParsePresenter newInstance() {
        return new LinkParsePresenter();
    }

    public static final class InstanceHolder {
        public static final MemberPresenterFactory INSTANCE = new MemberPresenterFactory();

        public static MemberPresenterFactory getInstance() {
            return INSTANCE;
        }
    }

}
