/*
 * Builds LoginPresenter3 objects on demand: the provider itself is a single shared object behind
 * getInstance, while get and createInstance each return a newly constructed presenter.
 */
package app.login2;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginPresenter3Provider implements Provider<LoginPresenter3> {
    public static final class SingletonHolder {
        /**
         * Initialized once, when the nested class is first used; after that getInstance always
         * returns this object.
         */
        public static final LoginPresenter3Provider INSTANCE = new LoginPresenter3Provider();

        public static LoginPresenter3Provider getInstance() {
            return INSTANCE;
        }
    }

    public static LoginPresenter3Provider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static LoginPresenter3 createInstance() {
        return new LoginPresenter3();
    }

    @Override
    public LoginPresenter3 get() {
        return createInstance();
    }
}
