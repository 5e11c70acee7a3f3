package app.aspect.advice;

import codegen.FragmentTarget;

import entrypoint.GeneratedEntryPoint;

import install.DefineComponentClasses;

import com.elvivan.implement_module_function.pack_mine.activity.MyCollectionActivity;

/**
 * Entry point for the activity component to inject fields into MyCollectionActivity.
 */
@DefineComponentClasses(component.ActivityComponent.class)
@GeneratedEntryPoint
@FragmentTarget(topLevelClass = MyCollectionActivity.class)
public interface MyCollectionInjector {
  void injectMembers(MyCollectionActivity myCollectionActivity);
}
