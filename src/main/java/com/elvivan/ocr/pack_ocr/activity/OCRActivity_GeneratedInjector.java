/*
 * Entry point in the activity component whose inject method fills OCRActivity's injected members;
 * Hilt_OCRActivity casts its component to this type.
 */
package com.elvivan.ocr.pack_ocr.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects OCRActivity from the activity component.
 */
@OriginatingElement(topLevelClass = OCRActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OCRActivity_GeneratedInjector {
  void inject(OCRActivity activity);
}
