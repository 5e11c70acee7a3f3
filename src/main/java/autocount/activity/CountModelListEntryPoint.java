/*
 * Installed in the Hilt activity component so CountModelListMvpActivity can cast that component to
 * this type and inject a CountModelListActivity through it.
 */
package autocount.activity;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.autocount.count.CountModelListActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
    topLevelClass = CountModelListActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CountModelListEntryPoint {
  void injectCountModelList(CountModelListActivity activity);
}
