package evlelin;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.document_results.DocumentOutFileActivity;

@OriginatingElement(topLevelClass = DocumentOutFileActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentOutFileEntryPoint {
    void injectActivity(DocumentOutFileActivity activity);
}
