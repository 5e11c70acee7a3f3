package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.ConvertHelper;

import taskhost.ExportCallback;

/**
 * Export listener used by sharePdf. It shows the loading indicator while exporting, then hides it
 * and shares outputPath as pdf.
 */
public class PdfShareCallback implements ExportCallback {

    private final DocumentSelectActivity activity;

    public PdfShareCallback(DocumentSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        DocumentSelectActivity.showLoadingOf(activity, "制作中");
    }

    @Override
    public void onFinished(boolean success, String outputPath) {
        DocumentSelectActivity.dismissLoadingOf(activity);
        ConvertHelper.shareFile(activity, outputPath, "pdf");
    }
}
