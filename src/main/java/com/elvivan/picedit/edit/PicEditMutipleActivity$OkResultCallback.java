/*
 * Calls saveAndNavigate only when the launched screen returns RESULT_OK.
 */
package com.elvivan.picedit.edit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * OK结果回调类，实现ActivityResultCallback接口，结果为RESULT_OK时继续处理。
 */
 public class PicEditMutipleActivity$OkResultCallback implements  ActivityResultCallback<ActivityResult> {

        public final PicEditMutipleActivity activity;

        public PicEditMutipleActivity$OkResultCallback(PicEditMutipleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            // Any other code, including a cancel, returns without touching the activity.
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                PicEditMutipleActivity.saveAndNavigate(activity);
            }
        }
    }
