/*
 * Hilt entry point installed in the activity component; the generated component implements inject,
 * which fills the members of a DocumentSearchActivity it is given.
 */
package app.aspect.document;

import dagger.hilt.InstallIn;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSearchActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(
        ActivityComponent.class
)
@OriginatingElement(
        topLevelClass = DocumentSearchActivity.class
)
@GeneratedEntryPoint
public interface DocumentSearchActivityInjector {
  void inject(DocumentSearchActivity activity);
}
