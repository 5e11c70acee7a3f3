package app.presenter;

import di.ModuleMarker;
import di.Factory2;
import di.GeneratedMarker;
import di.ComponentMarker;

@ModuleMarker
@GeneratedMarker
@ComponentMarker
public final class ToolListPresenterFactory implements Factory2<ToolListPresenter> {
    @Override
    public ToolListPresenter get() {
        return newInstance();
    }

    public static ToolListPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ToolListPresenter newInstance() {
        return new ToolListPresenter();
    }

    public static final class InstanceHolder {
        public static final ToolListPresenterFactory INSTANCE = new ToolListPresenterFactory();

        public static ToolListPresenterFactory getInstance() {
            return INSTANCE;
        }
    }

}
