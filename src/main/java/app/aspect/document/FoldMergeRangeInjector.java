/*
 * Hilt entry point in the activity component. FoldMergeRangeBaseActivity casts its generated
 * component to this interface and calls inject once, when a context becomes available.
 */
package app.aspect.document;

import dagger.hilt.InstallIn;

import com.elvivan.implement_module_function.pack_document.activity.FoldMergeRangeActivity;

/**
 * Entry point through which the activity component injects FoldMergeRangeActivity.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = FoldMergeRangeActivity.class)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface FoldMergeRangeInjector {
  void inject(FoldMergeRangeActivity activity);
}
