/*
 * Dagger factory that returns a fresh ProviderThreeProduct from every get call; one shared factory
 * instance is kept in a nested holder class.
 */
package app.provider;

import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ProviderThree implements Factory<ProviderThreeProduct> {
    public static ProviderThreeProduct create() {
        return new ProviderThreeProduct();
    }

    /**
     * The JVM creates INSTANCE when this holder is first used, not when ProviderThree loads.
     */
    public static final class ProviderThreeHolder {
        public static final ProviderThree INSTANCE = new ProviderThree();

        public static ProviderThree getInstance() {
            return INSTANCE;
        }
    }

    public static ProviderThree getInstance() {
        return ProviderThreeHolder.getInstance();
    }

    @Override
    public ProviderThreeProduct get() {
        return create();
    }
}
