/*
 * Dagger factory that produces ReloadingRecommendAdapter instances. The factory is a lazily
 * created singleton reached through Holder, while each get() returns a new, unscoped adapter.
 */
package app.reloading.providers;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingRecommendAdapter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingRecommendProvider implements Factory<ReloadingRecommendAdapter> {
    public static final class Holder {
        /**
         * Built during Holder's class initialization, which the JVM runs once and thread-safely on
         * first access.
         */
        public static final ReloadingRecommendProvider instance = new ReloadingRecommendProvider();

        public static ReloadingRecommendProvider getInstance() {
            return instance;
        }
    }

    public ReloadingRecommendProvider() {
    }

    public static ReloadingRecommendProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * Static entry used by get(), so callers can build an adapter without the factory instance.
     */
    public static ReloadingRecommendAdapter createAdapter() {
        return new ReloadingRecommendAdapter();
    }

    @Override
    public ReloadingRecommendAdapter get() {
        return createAdapter();
    }
}
