package app.aspect.document;

import install.ComponentDefinition;

import com.elvivan.implement_module_function.pack_document.activity.DocumentInnerActivity;

import components.ComponentAnnotation;

import origin.ClassScopeAnnotation;

import scope.ComponentBuilder;

/**
 * Injection entry point for DocumentInnerActivity. DocumentInnerBaseActivity casts its generated
 * component to this type.
 */
@ComponentDefinition(
        ComponentBuilder.class
)
@ClassScopeAnnotation(
        topLevelClass = DocumentInnerActivity.class
)
@ComponentAnnotation
public interface DocumentInnerActivityInjector {
  void inject(DocumentInnerActivity activity);
}
