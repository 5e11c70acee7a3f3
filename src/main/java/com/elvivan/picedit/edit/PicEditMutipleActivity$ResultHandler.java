/*
 * Passes every returned result, whatever its code, to handleResult on the held activity.
 */
package com.elvivan.picedit.edit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * 结果处理器，实现ActivityResultCallback接口，处理Activity返回的结果。
 */
 public class PicEditMutipleActivity$ResultHandler implements ActivityResultCallback<ActivityResult> {
        public final PicEditMutipleActivity activity;

        public PicEditMutipleActivity$ResultHandler(PicEditMutipleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            // 调用外部Activity的handleResult方法处理结果
           PicEditMutipleActivity.handleResult(activity, result);
        }
    }
