/*
 * Declares a Hilt entry point in the activity component; the generated component implements it,
 * and inject fills the injected fields of ReloadingPictureMakeSuccessActivity.
 */
package app.aspect.closures;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPictureMakeSuccessActivity;

@OriginatingElement(topLevelClass = ReloadingPictureMakeSuccessActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PictureMakeSuccessInjector {
    void inject(ReloadingPictureMakeSuccessActivity activity);
}
