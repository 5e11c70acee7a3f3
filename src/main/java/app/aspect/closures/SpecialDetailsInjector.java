package app.aspect.closures;

import codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.common.activity.ReloadingSpecialDetailsActivity;

/**
 * Entry point that injects ReloadingSpecialDetailsActivity within the activity component.
 */
@OriginatingElement(topLevelClass = ReloadingSpecialDetailsActivity.class)
@entrypoints.GeneratedEntryPoint
@installation.InstallIn(components.ActivityComponent.class)
public interface SpecialDetailsInjector {
    void injectSpecialDetailsActivity(ReloadingSpecialDetailsActivity activity);
}
