package app.aspect.advice;

import codegen.FragmentTarget;

import entrypoint.GeneratedEntryPoint;

import install.DefineComponentClasses;

import com.elvivan.implement_module_function.pack_mine.activity.RemakeWallPagerActivity;

/**
 * Entry point for the activity component to inject fields into RemakeWallPagerActivity.
 */
@DefineComponentClasses(component.ActivityComponent.class)
@GeneratedEntryPoint
@FragmentTarget(topLevelClass = RemakeWallPagerActivity.class)
public interface RemakeWallPagerInjector {
  void injectMembers(RemakeWallPagerActivity remakeWallPagerActivity);
}
