/*
 * Hilt entry point installed in the activity component; casting that component to this interface
 * and calling inject fills the injected members of a DocumentSelectActivity.
 */
package app.document.aspect;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DocumentSelectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DocumentSelectHook {
  void inject(DocumentSelectActivity documentSelectActivity);
}
