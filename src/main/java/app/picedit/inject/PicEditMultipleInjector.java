package app.picedit.inject;

import injection.GeneratedEntryPoint;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

/**
 * Entry point that lets the activity component inject PicEditMutipleActivity.
 */
@codegen.OriginatingElement(topLevelClass = PicEditMutipleActivity.class)
@GeneratedEntryPoint
@modules.InstallIn(components.ActivityComponent.class)
public interface PicEditMultipleInjector {

	void injectInto(PicEditMutipleActivity picEditMutipleActivity);
}
