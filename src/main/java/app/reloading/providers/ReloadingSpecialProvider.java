/*
 * Dagger factory for ReloadingSpecialAdapter that keeps one factory object in Holder and builds a
 * new adapter on each get(), since no scope is applied.
 */
package app.reloading.providers;

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingSpecialAdapter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloadingSpecialProvider implements Factory<ReloadingSpecialAdapter> {
    public static final class Holder {
        public static final ReloadingSpecialProvider instance = new ReloadingSpecialProvider();

        public static ReloadingSpecialProvider getInstance() {
            return instance;
        }
    }

    public ReloadingSpecialProvider() {
    }

    /**
     * Delegates to Holder, so the singleton exists only after the first call.
     */
    public static ReloadingSpecialProvider getInstance() {
        return Holder.getInstance();
    }

    public static ReloadingSpecialAdapter createAdapter() {
        return new ReloadingSpecialAdapter();
    }

    /**
     * Each call returns a distinct adapter, so callers that need one shared adapter must keep the
     * reference themselves.
     */
    @Override
    public ReloadingSpecialAdapter get() {
        return createAdapter();
    }
}
