package document.results.injection;

import components.ComponentBuilder;

import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;

@install.ComponentDefinition(ComponentBuilder.class)
@origin.ClassScopeAnnotation(topLevelClass = DocumentResultsActivity.class)
@generated.ComponentAnnotation
public interface DocumentResultsComponent {
    void inject(DocumentResultsActivity activity);
}
