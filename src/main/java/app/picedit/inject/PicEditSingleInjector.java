package app.picedit.inject;

import injection.GeneratedEntryPoint;

import com.elvivan.picedit.edit.PicEditSingleActivity;

/**
 * Entry point that lets the activity component inject PicEditSingleActivity.
 */
@codegen.OriginatingElement(topLevelClass = PicEditSingleActivity.class)
@GeneratedEntryPoint
@modules.InstallIn(components.ActivityComponent.class)
public interface PicEditSingleInjector {

	void injectInto(PicEditSingleActivity picEditSingleActivity);

}
