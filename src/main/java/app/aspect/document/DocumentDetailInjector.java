/*
 * Hilt entry point in the activity component. DocumentDetailBaseActivity casts its generated
 * component to this interface and calls inject once, when a context becomes available.
 */
package app.aspect.document;

import dagger.hilt.InstallIn;

import com.elvivan.implement_module_function.pack_document.activity.DocumentDetailActivity;

/**
 * Entry point through which the activity component injects DocumentDetailActivity.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DocumentDetailActivity.class)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentDetailInjector {
  void inject(DocumentDetailActivity activity);
}
