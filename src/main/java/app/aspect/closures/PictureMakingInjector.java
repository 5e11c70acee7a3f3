package app.aspect.closures;

import codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPictureMakingActivity;

/**
 * Activity-component entry point tied to ReloadingPictureMakingActivity as its originating class.
 */
@OriginatingElement(topLevelClass = ReloadingPictureMakingActivity.class)
@entrypoints.GeneratedEntryPoint
@installation.InstallIn(components.ActivityComponent.class)
public interface PictureMakingInjector {
    void injectPictureMakingActivity(ReloadingPictureMakingActivity activity);
}
