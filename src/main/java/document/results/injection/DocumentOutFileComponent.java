/*
 * Hilt entry point installed in the activity component, whose inject method fills the injected
 * fields of a DocumentOutFileActivity from that component.
 */
package document.results.injection;

import dagger.hilt.android.components.ActivityComponent;

import com.elvivan.implement_module_function.document_results.DocumentOutFileActivity;

@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DocumentOutFileActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DocumentOutFileComponent {
    void inject(DocumentOutFileActivity activity);
}
