package document.results.injection;

import components.ComponentBuilder;

import com.elvivan.implement_module_function.document_results.DocumentOutFileActivity;

@install.ComponentDefinition(ComponentBuilder.class)
@origin.ClassScopeAnnotation(topLevelClass = DocumentOutFileActivity.class)
@generated.ComponentAnnotation
public interface DocumentOutFileComponent {
    void inject(DocumentOutFileActivity activity);
}
