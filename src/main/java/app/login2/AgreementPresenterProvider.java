/*
 * Supplies AgreementPresenter objects for injection: one shared provider object, reached through
 * getInstance, builds a fresh presenter with the no-arg constructor on each get call.
 */
package app.login2;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AgreementPresenterProvider implements Provider<AgreementPresenter> {
    /**
     * INSTANCE is built when this nested class is first initialized, on the first getInstance
     * call, and the same object is returned after that.
     */
    public static final class SingletonHolder {
        public static final AgreementPresenterProvider INSTANCE = new AgreementPresenterProvider();

        public static AgreementPresenterProvider getInstance() {
            return INSTANCE;
        }
    }

    public static AgreementPresenterProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static AgreementPresenter createInstance() {
        return new AgreementPresenter();
    }

    @Override
    public AgreementPresenter get() {
        return createInstance();
    }
}
