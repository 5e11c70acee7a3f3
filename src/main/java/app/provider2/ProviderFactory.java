/*
 * Dagger factory for AppComponent: get builds a new instance on every call, while getInstance
 * always returns one shared factory kept in a nested holder.
 */
package app.provider2;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderFactory implements Factory<AppComponent> {
    public static AppComponent newAppComponent() {
        return new AppComponent();
    }

    /**
     * The holder class is loaded on first access, so the single factory is created lazily.
     */
    public static final class InstanceHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();

        public static ProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ProviderFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public AppComponent get() {
        return newAppComponent();
    }
}
