/*
 * Ties a result callback to one fixed position, so the result of a launched screen updates the
 * crop at that position. Any result other than RESULT_OK is ignored.
 */
package com.elvivan.picedit.edit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * 带索引的OK结果回调类，实现ActivityResultCallback接口，结果为RESULT_OK时按序号处理。
 */
 public class PicEditMutipleActivity$IndexedOkResultCallback implements ActivityResultCallback<ActivityResult> {
        public final PicEditMutipleActivity activity;
        public final int index;

        public PicEditMutipleActivity$IndexedOkResultCallback(PicEditMutipleActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            // For example, built with index 2, a RESULT_OK result calls updateCropAt(activity, 2),
            // while RESULT_CANCELED does nothing.
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                PicEditMutipleActivity.updateCropAt(activity, index);
            }
        }
    }
