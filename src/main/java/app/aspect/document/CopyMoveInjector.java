/*
 * Hilt entry point installed in the activity component; casting that component to this interface
 * and calling inject fills CopyMoveActivity's injected members.
 */
package app.aspect.document;

import dagger.hilt.InstallIn;

import com.elvivan.implement_module_function.pack_document.activity.CopyMoveActivity;

/**
 * Entry point through which the activity component injects CopyMoveActivity.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CopyMoveActivity.class)
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface CopyMoveInjector {
  void inject(CopyMoveActivity activity);
}
