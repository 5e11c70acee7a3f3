/*
 * Declares a Hilt entry point, installed in the activity component and tied to
 * EffectEntranceActivity, whose single method takes that activity.
 */
package app.imagefilter.entrance;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.implement_module_function.reloading.EffectEntranceActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = EffectEntranceActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EffectEntranceProvider {
    void openEffectEntrance(EffectEntranceActivity activity);
}
