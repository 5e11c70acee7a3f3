package autocount.activity;

import codegen.OriginatingElement;

import com.elvivan.autocount.count.CountEditActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

/**
 * Exposes injection of CountEditActivity from the ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = CountEditActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CountEditEntryPoint {
  void injectCountEdit(CountEditActivity activity);
}
