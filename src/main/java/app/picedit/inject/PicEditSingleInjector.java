/*
 * Defines an entry point installed in the activity component, through which a
 * PicEditSingleActivity receives its injected fields.
 */
package app.picedit.inject;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.picedit.edit.PicEditSingleActivity;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PicEditSingleActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PicEditSingleInjector {

	/**
	 * Fills the injectable fields of the given PicEditSingleActivity.
	 */
	void inject(PicEditSingleActivity picEditSingleActivity);

}
