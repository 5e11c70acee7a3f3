/*
 * Declares a Hilt entry point installed in ActivityComponent, whose generated implementation of
 * inject populates the injected fields of ReloadingVideoSaveSuccessActivity.
 */
package app.aspect.closures;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoSaveSuccessActivity;

@OriginatingElement(topLevelClass = ReloadingVideoSaveSuccessActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface VideoSaveSuccessInjector {
    void inject(ReloadingVideoSaveSuccessActivity activity);
}
