/*
 * Hilt activity-component entry point; PicEditCountBaseActivity casts its generated component to
 * it and calls injectPicEditCount on a PicEditCountActivity.
 */
package autocount.activity;

import dagger.hilt.codegen.OriginatingElement;

import com.elvivan.autocount.count.PicEditCountActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@OriginatingElement(
    topLevelClass = PicEditCountActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PicEditCountEntryPoint {
  void injectPicEditCount(PicEditCountActivity activity);
}
