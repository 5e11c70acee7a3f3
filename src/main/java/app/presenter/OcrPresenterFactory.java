/*
 * Builds OcrPresenter objects for Dagger through Factory. create() returns the single instance in
 * InstanceHolder, and get() goes through newInstance(), which calls the no-argument constructor,
 * so each request gets a separate presenter.
 */
package app.presenter;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OcrPresenterFactory implements Factory<OcrPresenter> {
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
        /**
         * Created once, on the holder's first use.
         */
        public static final OcrPresenterFactory INSTANCE = new OcrPresenterFactory();

        public static OcrPresenterFactory getInstance() {
            return INSTANCE;
        }
    }

}
