package evlelin;

import hiltcodegen.FragmentTarget;

import com.elvivan.implement_module_function.document_results.DocumentResultsActivity;

@FragmentTarget(topLevelClass = DocumentResultsActivity.class)
@hiltinternal.GeneratedEntryPoint
@hiltinstall.InstallIn(hiltcomponents.ActivityComponent.class)
public interface DocumentResultsEntryPoint {
    void injectActivity(DocumentResultsActivity activity);
}
