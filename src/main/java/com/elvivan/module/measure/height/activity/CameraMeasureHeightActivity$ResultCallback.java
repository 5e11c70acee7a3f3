/*
 * Passed as the result callback when the authority-check error opens the function-service page;
 * whatever that page returns, it moves the owning activity back one step and redraws its step
 * views.
 */
package com.elvivan.module.measure.height.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public class CameraMeasureHeightActivity$ResultCallback implements ActivityResultCallback<ActivityResult> {

    public final CameraMeasureHeightActivity owner;

    public CameraMeasureHeightActivity$ResultCallback(CameraMeasureHeightActivity owner) {
        this.owner = owner;
    }

    //回到上一步并刷新
    @Override
    public void onActivityResult(ActivityResult result) {
        owner.step = owner.step - 1;
        owner.updateStep();
    }
}
