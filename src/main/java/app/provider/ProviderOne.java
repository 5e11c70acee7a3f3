/*
 * Dagger factory that makes a new ReloadingSpecialPresenter on each get call; one shared factory
 * instance lives in a nested holder class.
 */
package app.provider;

import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ProviderOne implements Factory<ReloadingSpecialPresenter> {
    public static ReloadingSpecialPresenter create() {
        return new ReloadingSpecialPresenter();
    }

    /**
     * INSTANCE is created when the holder class is first used, not when ProviderOne itself loads.
     */
    public static final class ProviderOneHolder {
        public static final ProviderOne INSTANCE = new ProviderOne();

        public static ProviderOne getInstance() {
            return INSTANCE;
        }
    }

    public static ProviderOne getInstance() {
        return ProviderOneHolder.getInstance();
    }

    @Override
    public ReloadingSpecialPresenter get() {
        return create();
    }
}
