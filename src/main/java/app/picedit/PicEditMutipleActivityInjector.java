/*
 * Declares the Hilt entry point in the activity component whose inject method fills the
 * dependencies of a PicEditMutipleActivity, called once by PicEditMutipleBaseActivity.
 */
package app.picedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PicEditMutipleActivity.class)
@GeneratedEntryPoint
public interface PicEditMutipleActivityInjector {
    void inject(PicEditMutipleActivity activity);
}
