package app.aspect.advice;

import codegen.FragmentTarget;

import entrypoint.GeneratedEntryPoint;

import install.DefineComponentClasses;

import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterFirstActivity;

/**
 * Entry point for the activity component to inject fields into VIPCenterFirstActivity.
 */
@DefineComponentClasses(component.ActivityComponent.class)
@GeneratedEntryPoint
@FragmentTarget(topLevelClass = VIPCenterFirstActivity.class)
public interface VIPCenterFirstActivityInjector {
  void injectMembers(VIPCenterFirstActivity vIPCenterFirstActivity);
}
