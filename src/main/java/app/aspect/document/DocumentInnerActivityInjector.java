/*
 * Hilt entry point installed in the activity component; DocumentInnerBaseActivity casts its
 * generated component to this interface and calls inject to fill DocumentInnerActivity's members.
 */
package app.aspect.document;

import dagger.hilt.InstallIn;

import com.elvivan.implement_module_function.pack_document.activity.DocumentInnerActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(
        ActivityComponent.class
)
@OriginatingElement(
        topLevelClass = DocumentInnerActivity.class
)
@GeneratedEntryPoint
public interface DocumentInnerActivityInjector {
  void inject(DocumentInnerActivity activity);
}
