package app.aspect.advice;

import codegen.FragmentTarget;

import entrypoint.GeneratedEntryPoint;

import install.DefineComponentClasses;

import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity;

/**
 * Entry point for the activity component to inject fields into VIPCenterActivity.
 */
@DefineComponentClasses(component.ActivityComponent.class)
@GeneratedEntryPoint
@FragmentTarget(topLevelClass = VIPCenterActivity.class)
public interface VIPCenterInjector {
  void injectMembers(VIPCenterActivity vIPCenterActivity);
}
