package app.aspect.advice;

import codegen.FragmentTarget;

import entrypoint.GeneratedEntryPoint;

import install.DefineComponentClasses;

import com.elvivan.implement_module_function.pack_mine.activity.ContactServiceActivity;

/**
 * Entry point for the activity component to inject fields into ContactServiceActivity.
 */
@DefineComponentClasses(component.ActivityComponent.class)
@GeneratedEntryPoint
@FragmentTarget(topLevelClass = ContactServiceActivity.class)
public interface ContactServiceInjector {
  void injectMembers(ContactServiceActivity contactServiceActivity);
}
