/*
 * Dagger factory for ReloadingAdapter. Both get() and createAdapter() build a fresh adapter each
 * time, so only the factory itself is shared, never an adapter.
 */
package app.reloading.providers;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingAdapter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingAdapterProvider implements Factory<ReloadingAdapter> {
    public static final class Holder {
        /**
         * Created once, when Holder is first initialized, and both getInstance methods return this
         * same object.
         */
        public static final ReloadingAdapterProvider instance = new ReloadingAdapterProvider();

        public static ReloadingAdapterProvider getInstance() {
            return instance;
        }
    }

    public ReloadingAdapterProvider() {
    }

    public static ReloadingAdapterProvider getInstance() {
        return Holder.getInstance();
    }

    public static ReloadingAdapter createAdapter() {
        return new ReloadingAdapter();
    }

    @Override
    public ReloadingAdapter get() {
        return createAdapter();
    }
}
