package app.aspect.advice;

import codegen.FragmentTarget;

import entrypoint.GeneratedEntryPoint;

import install.DefineComponentClasses;

import com.elvivan.implement_module_function.pack_mine.activity.RemakeCallShowActivity;

/**
 * Entry point for the activity component to inject fields into RemakeCallShowActivity.
 */
@DefineComponentClasses(component.ActivityComponent.class)
@GeneratedEntryPoint
@FragmentTarget(topLevelClass = RemakeCallShowActivity.class)
public interface RemakeCallShowInjector {
  void injectMembers(RemakeCallShowActivity remakeCallShowActivity);
}
