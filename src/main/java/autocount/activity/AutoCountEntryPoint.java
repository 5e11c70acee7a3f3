package autocount.activity;

import codegen.OriginatingElement;

import com.elvivan.autocount.count.AutoCountActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

/**
 * Exposes injection of AutoCountActivity from the ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = AutoCountActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AutoCountEntryPoint {
  void injectAutoCount(AutoCountActivity activity);
}
