package app.imagefilter.entrance;

import codegen.FragmentTarget;

import com.elvivan.implement_module_function.reloading.EffectEntranceActivity;

import components.ActivityComponent;

import entrypoint.GeneratedEntryPoint;

import install.InstallComponent;

/**
 * Entry point installed in the activity component; it is bound to EffectEntranceActivity.
 */
@FragmentTarget(topLevelClass = EffectEntranceActivity.class)
@GeneratedEntryPoint
@InstallComponent(ActivityComponent.class)
public interface EffectEntranceProvider {
    void openEffectEntrance(EffectEntranceActivity activity);
}
