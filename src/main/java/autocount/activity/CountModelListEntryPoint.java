package autocount.activity;

import codegen.OriginatingElement;

import com.elvivan.autocount.count.CountModelListActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

/**
 * Exposes injection of CountModelListActivity from the ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = CountModelListActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CountModelListEntryPoint {
  void injectCountModelList(CountModelListActivity activity);
}
