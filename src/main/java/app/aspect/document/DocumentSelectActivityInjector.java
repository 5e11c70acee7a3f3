/*
 * Hilt entry point in the activity component; DocumentSelectBaseActivity casts its generated
 * component to this type and calls inject with itself as a DocumentSelectActivity.
 */
package app.aspect.document;

import dagger.hilt.InstallIn;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSelectActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(
        ActivityComponent.class
)
@OriginatingElement(
        topLevelClass = DocumentSelectActivity.class
)
@GeneratedEntryPoint
public interface DocumentSelectActivityInjector {
  void inject(DocumentSelectActivity activity);
}
