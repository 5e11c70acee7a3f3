/*
 * Declares a Hilt entry point, installed in the activity component and tied to
 * ReloadingEntranceActivity, whose single method takes that activity as its argument.
 */
package app.imagefilter.entrance;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.ReloadingEntranceActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = ReloadingEntranceActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReloadingEntranceProvider {
    void openReloadingEntrance(ReloadingEntranceActivity activity);
}
