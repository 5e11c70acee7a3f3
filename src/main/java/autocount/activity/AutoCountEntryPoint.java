/*
 * Hilt entry point in the activity component; AutoCountMvpActivity casts its generated component
 * to this type and calls injectAutoCount to fill AutoCountActivity's injected members.
 */
package autocount.activity;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.autocount.count.AutoCountActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
    topLevelClass = AutoCountActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AutoCountEntryPoint {
  void injectAutoCount(AutoCountActivity activity);
}
