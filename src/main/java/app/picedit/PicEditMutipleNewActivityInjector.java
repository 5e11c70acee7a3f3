/*
 * Declares the Hilt entry point in the activity component whose inject method supplies the
 * dependencies of a PicEditMutipleNewActivity, used once by PicEditMutipleNewBaseActivity.
 */
package app.picedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.picedit.edit.PicEditMutipleNewActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PicEditMutipleNewActivity.class)
@GeneratedEntryPoint
public interface PicEditMutipleNewActivityInjector {
    void inject(PicEditMutipleNewActivity activity);
}
