/*
 * Camera UI callback tied to one DocumentSelectActivity: onStart shows a loading message, and
 * onFinish dismisses it and then shares the file at the reported path with the type "pdf".
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.ConvertHelper;

import callback.CameraUIListener;

public class DocumentSelectActivity$SharePdfCallback implements CameraUIListener {
    /**
     * The activity passed to each static helper and to the share call.
     */
    public final DocumentSelectActivity val$activity;

    public DocumentSelectActivity$SharePdfCallback(DocumentSelectActivity activity) {
        this.val$activity = activity;
    }

    @Override
    public void onFinish(boolean success, String imagePath) {
        DocumentSelectActivity.dismissLoadingOnPdf(this.val$activity);
        ConvertHelper.shareFile(this.val$activity, imagePath, "pdf");
    }

    @Override
    public void onStart() {
        DocumentSelectActivity.showLoadingMessage(this.val$activity, "制作中");
    }
}
