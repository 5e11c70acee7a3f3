/*
 * Activity-scoped Hilt entry point; the generated ActivityComponent implements inject, which fills
 * the injected members of ReloadingVideoMakingActivity.
 */
package app.aspect.closures;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoMakingActivity;

@OriginatingElement(topLevelClass = ReloadingVideoMakingActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface VideoMakingInjector {
    void inject(ReloadingVideoMakingActivity activity);
}
