/*
 * Hilt entry point installed in ActivityComponent; the generated component implements inject,
 * through which ReloadingSpecialDetailsActivity receives its injected fields.
 */
package app.aspect.closures;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingSpecialDetailsActivity;

@OriginatingElement(topLevelClass = ReloadingSpecialDetailsActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SpecialDetailsInjector {
    void inject(ReloadingSpecialDetailsActivity activity);
}
