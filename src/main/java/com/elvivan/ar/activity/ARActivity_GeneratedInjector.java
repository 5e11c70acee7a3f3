/*
 * An entry point installed in the activity component. Calling inject on the component cast to this
 * type fills ARActivity's injected members.
 */
package com.elvivan.ar.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ARActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ARActivity_GeneratedInjector {
    void inject(ARActivity activity);
}
