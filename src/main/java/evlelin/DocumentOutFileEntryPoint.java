/*
 * Entry-point interface for the activity component that declares injectActivity for
 * DocumentOutFileActivity.
 */
package evlelin;

import hiltcodegen.FragmentTarget;

import com.elvivan.implement_module_function.document_results.DocumentOutFileActivity;

@FragmentTarget(topLevelClass = DocumentOutFileActivity.class)
@hiltinternal.GeneratedEntryPoint
@hiltinstall.InstallIn(hiltcomponents.ActivityComponent.class)
public interface DocumentOutFileEntryPoint {
    void injectActivity(DocumentOutFileActivity activity);
}
