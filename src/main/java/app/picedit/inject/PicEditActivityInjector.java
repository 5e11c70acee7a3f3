/*
 * Defines the entry point, installed in the activity component, that InjectedBindingActivity casts
 * its component to.
 */
package app.picedit.inject;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.picedit.edit.PicEditActivity;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PicEditActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PicEditActivityInjector {

	/**
	 * Fills the injectable fields of the given PicEditActivity.
	 */
	void inject(PicEditActivity picEditActivity);

}
