package app.imagefilter.entrance;

import codegen.FragmentTarget;

import com.elvivan.implement_module_function.reloading.ReloadingEntranceActivity;

import components.ActivityComponent;

import entrypoint.GeneratedEntryPoint;

import install.InstallComponent;

/**
 * Entry point installed in the activity component; it is bound to ReloadingEntranceActivity.
 */
@FragmentTarget(topLevelClass = ReloadingEntranceActivity.class)
@GeneratedEntryPoint
@InstallComponent(ActivityComponent.class)
public interface ReloadingEntranceProvider {
    void openReloadingEntrance(ReloadingEntranceActivity activity);
}
