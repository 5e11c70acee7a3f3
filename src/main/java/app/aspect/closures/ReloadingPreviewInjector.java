package app.aspect.closures;

import codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingPreviewActivity;

/**
 * Entry point for ReloadingPreviewActivity, installed in the activity component.
 */
@OriginatingElement(topLevelClass = ReloadingPreviewActivity.class)
@entrypoints.GeneratedEntryPoint
@installation.InstallIn(components.ActivityComponent.class)
public interface ReloadingPreviewInjector {
    void injectPreviewActivity(ReloadingPreviewActivity activity);
}
