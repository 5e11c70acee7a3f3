package app.aspect.closures;

import codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.SetCallShowPayActivity;

/**
 * Entry point for SetCallShowPayActivity, installed in the activity component.
 */
@OriginatingElement(topLevelClass = SetCallShowPayActivity.class)
@entrypoints.GeneratedEntryPoint
@installation.InstallIn(components.ActivityComponent.class)
public interface SetCallShowPayInjector {
    void injectSetCallShowPayActivity(SetCallShowPayActivity activity);
}
