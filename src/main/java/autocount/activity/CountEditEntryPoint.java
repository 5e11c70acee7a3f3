/*
 * Hilt entry point in the activity component; CountEditBaseActivity casts its generated component
 * to this interface to inject CountEditActivity's members.
 */
package autocount.activity;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.autocount.count.CountEditActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
    topLevelClass = CountEditActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CountEditEntryPoint {
  void injectCountEdit(CountEditActivity activity);
}
