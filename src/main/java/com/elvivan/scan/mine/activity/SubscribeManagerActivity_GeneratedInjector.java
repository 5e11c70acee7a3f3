package com.elvivan.scan.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the activity component injects SubscribeManagerActivity; its Hilt base casts the
 * generated component to this type.
 */
@OriginatingElement(topLevelClass = SubscribeManagerActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SubscribeManagerActivity_GeneratedInjector {
  void inject(SubscribeManagerActivity subscribeManagerActivity);
}
