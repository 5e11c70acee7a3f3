package app.aspect.closures;

import codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoMakeSuccessActivity;

/**
 * Activity-component entry point tied to ReloadingVideoMakeSuccessActivity as its originating
 * class.
 */
@OriginatingElement(topLevelClass = ReloadingVideoMakeSuccessActivity.class)
@entrypoints.GeneratedEntryPoint
@installation.InstallIn(components.ActivityComponent.class)
public interface VideoMakeSuccessInjector {
    void injectVideoMakeSuccessActivity(ReloadingVideoMakeSuccessActivity activity);
}
