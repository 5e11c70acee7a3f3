/*
 * Hands out CommonInfoPresenter objects: getInstance gives the one shared provider, and both get
 * and the static createInstance build a new presenter with its no-arg constructor.
 */
package app.login2;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonInfoPresenterProvider implements Provider<CommonInfoPresenter> {
    public static final class SingletonHolder {
        public static final CommonInfoPresenterProvider INSTANCE = new CommonInfoPresenterProvider();

        public static CommonInfoPresenterProvider getInstance() {
            return INSTANCE;
        }
    }

    public static CommonInfoPresenterProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static CommonInfoPresenter createInstance() {
        return new CommonInfoPresenter();
    }

    /**
     * get keeps no cache, so two calls give two separate CommonInfoPresenter objects that share no
     * instance state.
     */
    @Override
    public CommonInfoPresenter get() {
        return createInstance();
    }
}
