package autocount.activity;

import codegen.OriginatingElement;

import com.elvivan.autocount.count.PicEditCountActivity;

import components.ActivityComponent;

import install.InstallIn;

import internal.EntryPoint;

/**
 * Exposes injection of PicEditCountActivity from the ActivityComponent.
 */
@OriginatingElement(
    topLevelClass = PicEditCountActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PicEditCountEntryPoint {
  void injectPicEditCount(PicEditCountActivity activity);
}
