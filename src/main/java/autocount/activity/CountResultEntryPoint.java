/*
 * Activity-component entry point that CountResultBaseActivity reaches by casting its generated
 * component, then calls injectCountResult to inject CountResultActivity.
 */
package autocount.activity;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.autocount.count.CountResultActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
    topLevelClass = CountResultActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CountResultEntryPoint {
  void injectCountResult(CountResultActivity activity);
}
