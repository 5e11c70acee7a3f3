/*
 * Declares a Hilt entry point in the activity component; calling inject on the generated component
 * populates the injected fields of ReloadingVideoMakeSuccessActivity.
 */
package app.aspect.closures;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoMakeSuccessActivity;

@OriginatingElement(topLevelClass = ReloadingVideoMakeSuccessActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface VideoMakeSuccessInjector {
    void inject(ReloadingVideoMakeSuccessActivity activity);
}
