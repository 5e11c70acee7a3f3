/*
 * Passes every returned result, whatever its code, to onCropResult on the held activity.
 */
package com.elvivan.picedit.edit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * 结果转发器，实现ActivityResultCallback接口，转发Activity返回的结果。
 */
public class PicEditMutipleActivity$ResultForwarder implements ActivityResultCallback<ActivityResult> {
        public final PicEditMutipleActivity activity;

        public PicEditMutipleActivity$ResultForwarder(PicEditMutipleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            // 调用外部Activity的onCropResult方法处理结果
            PicEditMutipleActivity.onCropResult(activity, result);
        }
    }
