/*
 * Defines the activity-component entry point that InjectedMvpActivity casts its component to
 * before injecting.
 */
package app.picedit.inject;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.elvivan.picedit.edit.PicEditMutipleActivity;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PicEditMutipleActivity.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PicEditMultipleInjector {

	/**
	 * Injects the dependencies of the given PicEditMutipleActivity.
	 */
	void inject(PicEditMutipleActivity picEditMutipleActivity);
}
