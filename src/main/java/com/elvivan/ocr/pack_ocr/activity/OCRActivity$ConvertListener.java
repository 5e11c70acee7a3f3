/*
 * Conversion callback for OCRActivity with the same behaviour as CameraController: it shows
 * loading on start, then on completion hides it and either opens the result string or shows a
 * failure toast.
 */
package com.elvivan.ocr.pack_ocr.activity;

import app.helper.ConvertHelper;

import doc.convert.ExportCallbacks.ConvertCallback;

public class OCRActivity$ConvertListener implements ConvertCallback {

    public final OCRActivity activity;

    public OCRActivity$ConvertListener(OCRActivity activity) {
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
