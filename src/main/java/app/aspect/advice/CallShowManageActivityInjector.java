package app.aspect.advice;

import codegen.FragmentTarget;

import entrypoint.GeneratedEntryPoint;

import install.DefineComponentClasses;

import com.elvivan.implement_module_function.pack_mine.activity.CallShowManageActivity;

/**
 * Entry point for the activity component to inject fields into CallShowManageActivity.
 */
@DefineComponentClasses(component.ActivityComponent.class)
@GeneratedEntryPoint
@FragmentTarget(topLevelClass = CallShowManageActivity.class)
public interface CallShowManageActivityInjector {
  void injectMembers(CallShowManageActivity callShowManageActivity);
}
