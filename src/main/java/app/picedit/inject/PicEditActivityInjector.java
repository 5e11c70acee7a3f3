package app.picedit.inject;

import injection.GeneratedEntryPoint;

import com.elvivan.picedit.edit.PicEditActivity;

/**
 * Entry point that lets the activity component inject PicEditActivity.
 */
@codegen.OriginatingElement(topLevelClass = PicEditActivity.class)
@GeneratedEntryPoint
@modules.InstallIn(components.ActivityComponent.class)
public interface PicEditActivityInjector {

	void injectInto(PicEditActivity picEditActivity);

}
