/*
 * Hilt entry point installed in the activity component; that component, cast to this interface,
 * injects the members of the DocumentSingleDetailActivity it is given.
 */
package app.aspect.document;

import dagger.hilt.InstallIn;

import com.elvivan.implement_module_function.pack_document.activity.DocumentSingleDetailActivity;

/**
 * Entry point through which the activity component injects DocumentSingleDetailActivity.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DocumentSingleDetailActivity.class)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentSingleDetailInjector {
  void inject(DocumentSingleDetailActivity activity);
}
