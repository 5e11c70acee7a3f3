/*
 * Declares the Hilt entry point in the activity component whose inject method fills the
 * dependencies of a PicEditActivity; PicEditBaseActivity calls it once.
 */
package app.picedit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.picedit.edit.PicEditActivity;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PicEditActivity.class)
@GeneratedEntryPoint
public interface PicEditActivityInjector {
    void inject(PicEditActivity activity);
}
