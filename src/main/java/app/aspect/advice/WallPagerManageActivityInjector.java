package app.aspect.advice;

import codegen.FragmentTarget;

import entrypoint.GeneratedEntryPoint;

import install.DefineComponentClasses;

import com.elvivan.implement_module_function.pack_mine.activity.WallPagerManageActivity;

/**
 * Entry point for the activity component to inject fields into WallPagerManageActivity.
 */
@DefineComponentClasses(component.ActivityComponent.class)
@GeneratedEntryPoint
@FragmentTarget(topLevelClass = WallPagerManageActivity.class)
public interface WallPagerManageActivityInjector {
  void injectMembers(WallPagerManageActivity wallpageractivity);
}
