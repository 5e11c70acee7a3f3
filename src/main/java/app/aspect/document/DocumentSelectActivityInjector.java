package app.aspect.document;

import install.ComponentDefinition;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;

import components.ComponentAnnotation;

import origin.ClassScopeAnnotation;

import scope.ComponentBuilder;

/**
 * Injection entry point for DocumentSelectActivity. DocumentSelectBaseActivity casts its generated
 * component to this type.
 */
@ComponentDefinition(
        ComponentBuilder.class
)
@ClassScopeAnnotation(
        topLevelClass = DocumentSelectActivity.class
)
@ComponentAnnotation
public interface DocumentSelectActivityInjector {
  void inject(DocumentSelectActivity activity);
}
