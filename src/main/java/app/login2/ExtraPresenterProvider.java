/*
 * Provides ExtraPresenter for injection through a single provider held in a nested holder class,
 * creating a new presenter on every get or createInstance call.
 */
package app.login2;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExtraPresenterProvider implements Provider<ExtraPresenter> {
    public static final class SingletonHolder {
        public static final ExtraPresenterProvider INSTANCE = new ExtraPresenterProvider();

        public static ExtraPresenterProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ExtraPresenterProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Static, so code can build a presenter without going through the provider object; the result
     * is the same as get.
     */
    public static ExtraPresenter createInstance() {
        return new ExtraPresenter();
    }

    @Override
    public ExtraPresenter get() {
        return createInstance();
    }
}
