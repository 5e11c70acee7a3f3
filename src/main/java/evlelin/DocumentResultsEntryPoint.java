/*
 * Generated entry point in the activity component; BaseDocumentResultsActivity casts its generated
 * component to this type to call injectActivity.
 */
package evlelin;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;

@OriginatingElement(topLevelClass = DocumentResultsActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(hiltcomponents.ActivityComponent.class)
public interface DocumentResultsEntryPoint {
    void injectActivity(DocumentResultsActivity activity);
}
