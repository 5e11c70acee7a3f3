/*
 * Activity-result callback for the held PicEditActivity: a RESULT_OK return finishes with its crop
 * result, and any other result code is ignored.
 */
package com.elvivan.picedit.edit;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * 完成时回调
 */
public class PicEditActivity$FinishResultCallback implements ActivityResultCallback<ActivityResult> {
  public final PicEditActivity activity;

  public PicEditActivity$FinishResultCallback(PicEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      activity.finishWithCropResult();
    }
  }
}
