/*
 * Reports the progress of a document conversion back to OCRActivity. onStart shows a loading
 * indicator; onComplete hides it, then opens the result through ConvertHelper on success or shows
 * a failure toast otherwise.
 */
package com.elvivan.ocr.pack_ocr.activity;

import app.helper.ConvertHelper;

import doc.convert.ExportCallbacks.ConvertCallback;

public class OCRActivity$CameraController implements ConvertCallback {

    public final OCRActivity activity;

    public OCRActivity$CameraController(OCRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading("制作中");
    }

    @Override
    public void onComplete(boolean success, String result) {
        this.activity.hideLoading();
        if (success) {
            ConvertHelper.openResult(this.activity, result);
        } else {
            this.activity.showToast("制作失败");
        }
    }
}
