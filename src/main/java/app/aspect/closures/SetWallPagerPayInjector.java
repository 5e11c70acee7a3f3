package app.aspect.closures;

import codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.SetWallPagerPayActivity;

/**
 * Entry point for SetWallPagerPayActivity, installed in the activity component.
 */
@OriginatingElement(topLevelClass = SetWallPagerPayActivity.class)
@entrypoints.GeneratedEntryPoint
@installation.InstallIn(components.ActivityComponent.class)
public interface SetWallPagerPayInjector {
    void injectSetWallPagerPayActivity(SetWallPagerPayActivity activity);
}
