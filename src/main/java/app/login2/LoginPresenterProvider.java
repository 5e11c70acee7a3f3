/*
 * Provides LoginPresenter for injection, keeping one provider object in a nested holder and
 * creating a new presenter with the no-arg constructor on each request.
 */
package app.login2;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginPresenterProvider implements Provider<LoginPresenter> {
    public static final class SingletonHolder {
        public static final LoginPresenterProvider INSTANCE = new LoginPresenterProvider();

        public static LoginPresenterProvider getInstance() {
            return INSTANCE;
        }
    }

    public static LoginPresenterProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static LoginPresenter createInstance() {
        return new LoginPresenter();
    }

    /**
     * Each call returns a new presenter, so a view that asks twice gets two objects with separate
     * state.
     */
    @Override
    public LoginPresenter get() {
        return createInstance();
    }
}
