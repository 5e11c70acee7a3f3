package app.aspect.document;

import install.ComponentDefinition;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSearchActivity;

import components.ComponentAnnotation;

import origin.ClassScopeAnnotation;

import scope.ComponentBuilder;

/**
 * Injection entry point for DocumentSearchActivity, tied to that activity class by its scope
 * annotation.
 */
@ComponentDefinition(
        ComponentBuilder.class
)
@ClassScopeAnnotation(
        topLevelClass = DocumentSearchActivity.class
)
@ComponentAnnotation
public interface DocumentSearchActivityInjector {
  void inject(DocumentSearchActivity activity);
}
