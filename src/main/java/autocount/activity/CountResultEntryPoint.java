package autocount.activity;

import codegen.OriginatingElement;

import com.elvivan.autocount.count.CountResultActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

/**
 * Exposes injection of CountResultActivity from the ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = CountResultActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CountResultEntryPoint {
  void injectCountResult(CountResultActivity activity);
}
