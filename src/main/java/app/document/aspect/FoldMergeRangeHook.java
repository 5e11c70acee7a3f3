/*
 * Hilt entry point installed in the activity component; casting that component to this interface
 * and calling inject fills the injected members of a FoldMergeRangeActivity.
 */
package app.document.aspect;

import com.elvivan.implement_module_function.pack_document.activity.FoldMergeRangeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FoldMergeRangeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FoldMergeRangeHook {
  void inject(FoldMergeRangeActivity foldMergeRangeActivity);
}
