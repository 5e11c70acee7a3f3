/*
 * Declares an activity-scoped Hilt entry point; the generated ActivityComponent implements inject,
 * which populates the injected members of ReloadingPreviewActivity.
 */
package app.aspect.closures;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity;

@OriginatingElement(topLevelClass = ReloadingPreviewActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ReloadingPreviewInjector {
    void inject(ReloadingPreviewActivity activity);
}
