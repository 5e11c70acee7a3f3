/*
 * Dagger factory whose get builds a new ProviderTwoProduct each time, with one shared factory
 * instance kept in a nested holder class.
 */
package app.provider;

import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ProviderTwo implements Factory<ProviderTwoProduct> {
    public static ProviderTwoProduct create() {
        return new ProviderTwoProduct();
    }

    /**
     * INSTANCE is created when this holder is first used, not when ProviderTwo loads.
     */
    public static final class ProviderTwoHolder {
        public static final ProviderTwo INSTANCE = new ProviderTwo();

        public static ProviderTwo getInstance() {
            return INSTANCE;
        }
    }

    public static ProviderTwo getInstance() {
        return ProviderTwoHolder.getInstance();
    }

    @Override
    public ProviderTwoProduct get() {
        return create();
    }
}
