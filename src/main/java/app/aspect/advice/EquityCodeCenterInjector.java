package app.aspect.advice;

import codegen.FragmentTarget;

import entrypoint.GeneratedEntryPoint;

import install.DefineComponentClasses;

import com.elvivan.implement_module_function.pack_mine.activity.EquityCodeCenterActivity;

/**
 * Entry point for the activity component to inject fields into EquityCodeCenterActivity.
 */
@DefineComponentClasses(component.ActivityComponent.class)
@GeneratedEntryPoint
@FragmentTarget(topLevelClass = EquityCodeCenterActivity.class)
public interface EquityCodeCenterInjector {
  void injectMembers(EquityCodeCenterActivity equityCodeCenterActivity);
}
