/*
 * Receives the recognized card's bytes or an error code, and gets the root layout, camera view and
 * activity so it can add its own UI.
 */
package com.pelrofen.libcamera;

import android.app.Activity;
import android.widget.RelativeLayout;

public interface OnRecogCardResultListener {
    void resultSuccessCallback(byte[] data);

    void resultErrorCallBack(int errorCode);

    void updateSelfUI(RelativeLayout rootLayout, LegacyCameraView pelrofenCameraView, Activity activity);
}
