/*
 * Hilt entry point installed in the activity component, whose inject method fills the injected
 * fields of a DocumentResultsActivity from that component.
 */
package document.results.injection;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DocumentResultsActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DocumentResultsComponent {
    void inject(DocumentResultsActivity activity);
}
