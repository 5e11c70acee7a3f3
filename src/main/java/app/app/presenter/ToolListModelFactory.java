package app.presenter;

import di.ModuleMarker;
import di.Factory2;
import di.GeneratedMarker;
import di.ComponentMarker;

@ModuleMarker
@GeneratedMarker
@ComponentMarker
public final class ToolListModelFactory implements Factory2<ImageDownloadPresenter> {
    @Override
    public ImageDownloadPresenter get() {
        return newInstance();
    }

    public static ToolListModelFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ImageDownloadPresenter newInstance() {
        return new ImageDownloadPresenter();
    }

    public static final class InstanceHolder {
        public static final ToolListModelFactory INSTANCE = new ToolListModelFactory();

        public static ToolListModelFactory getInstance() {
            return INSTANCE;
        }
    }

}
