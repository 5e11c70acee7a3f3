/*
 * Hilt_IdentifyDetailActivity casts its generated component to this interface before injecting.
 * The activity component must therefore implement it, and the @OriginatingElement annotation links
 * it to IdentifyDetailActivity.
 */
package com.elvivan.identify.result.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects IdentifyDetailActivity from the activity component.
 */
@OriginatingElement(topLevelClass = IdentifyDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IdentifyDetailActivity_GeneratedInjector {
  void inject(IdentifyDetailActivity identifyDetailActivity);
}
