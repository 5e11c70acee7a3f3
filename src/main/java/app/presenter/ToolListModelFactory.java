/*
 * Produces ImageDownloadPresenter objects through Dagger's Factory interface. create() hands back
 * the one factory kept in InstanceHolder, and get() delegates to newInstance(), which makes a new
 * presenter each time it is called.
 */
package app.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolListModelFactory implements Factory<ImageDownloadPresenter> {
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
        /**
         * Java's class loading sets this field once, when InstanceHolder is first touched.
         */
        public static final ToolListModelFactory INSTANCE = new ToolListModelFactory();

        public static ToolListModelFactory getInstance() {
            return INSTANCE;
        }
    }

}
