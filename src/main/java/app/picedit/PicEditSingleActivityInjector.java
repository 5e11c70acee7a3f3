/*
 * Declares the Hilt entry point in the activity component whose inject method fills the
 * dependencies of a PicEditSingleActivity.
 */
package app.picedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.picedit.edit.PicEditSingleActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PicEditSingleActivity.class)
@GeneratedEntryPoint
public interface PicEditSingleActivityInjector {
    void inject(PicEditSingleActivity activity);
}
