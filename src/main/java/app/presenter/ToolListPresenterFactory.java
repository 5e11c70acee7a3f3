/*
 * Supplies ToolListPresenter objects through Dagger's Factory interface. The shared factory comes
 * from InstanceHolder through create(), and both get() and newInstance() return a newly
 * constructed presenter on each call.
 */
package app.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolListPresenterFactory implements Factory<ToolListPresenter> {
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
        /**
         * Set up once, the first time InstanceHolder is used, and returned by every create() call.
         */
        public static final ToolListPresenterFactory INSTANCE = new ToolListPresenterFactory();

        public static ToolListPresenterFactory getInstance() {
            return INSTANCE;
        }
    }

}
