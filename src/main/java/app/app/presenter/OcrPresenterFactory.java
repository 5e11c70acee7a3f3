package app.presenter;

import di.ModuleMarker;
import di.Factory2;
import di.GeneratedMarker;
import di.ComponentMarker;

@ModuleMarker
@GeneratedMarker
@ComponentMarker
public final class OcrPresenterFactory implements Factory2<OcrPresenter> {
    @Override
    public OcrPresenter get() {
        return newInstance();
    }

    public static OcrPresenterFactory create() {
        return InstanceHolder.getInstance();
    }

    public static OcrPresenter newInstance() {
        return new OcrPresenter();
    }

    public static final class InstanceHolder {
        public static final OcrPresenterFactory INSTANCE = new OcrPresenterFactory();

        public static OcrPresenterFactory getInstance() {
            return INSTANCE;
        }
    }

}
