package app.aspect.closures;

import codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingVideoMakingActivity;

/**
 * Activity-component entry point tied to ReloadingVideoMakingActivity as its originating class.
 */
@OriginatingElement(topLevelClass = ReloadingVideoMakingActivity.class)
@entrypoints.GeneratedEntryPoint
@installation.InstallIn(components.ActivityComponent.class)
public interface VideoMakingInjector {
    void injectVideoMakingActivity(ReloadingVideoMakingActivity activity);
}
