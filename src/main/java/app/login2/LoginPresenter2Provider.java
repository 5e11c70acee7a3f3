/*
 * Supplies LoginPresenter2 instances for injection: getInstance returns one provider held in a
 * nested class, and get delegates to createInstance, which calls the no-arg constructor each time.
 */
package app.login2;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginPresenter2Provider implements Provider<LoginPresenter2> {
    public static final class SingletonHolder {
        public static final LoginPresenter2Provider INSTANCE = new LoginPresenter2Provider();

        public static LoginPresenter2Provider getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Always returns the same provider object; only the presenters it builds are new on each
     * request.
     */
    public static LoginPresenter2Provider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static LoginPresenter2 createInstance() {
        return new LoginPresenter2();
    }

    @Override
    public LoginPresenter2 get() {
        return createInstance();
    }
}
