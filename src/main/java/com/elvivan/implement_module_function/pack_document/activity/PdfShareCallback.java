package com.elvivan.implement_module_function.pack_document.activity;

import app.settings.ShareHelper;

import export.listener.ExportListener;

/**
 * Export listener used by sharePdf. It shows the loading indicator while exporting, then hides it
 * and shares outputPath as pdf.
 */
public class PdfShareCallback implements ExportListener {

    private final DocumentSelectActivity activity;

    public PdfShareCallback(DocumentSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        DocumentSelectActivity.showLoadingOf(activity, "制作中");
    }

    @Override
    public void onFinish(boolean success, String outputPath) {
        DocumentSelectActivity.dismissLoadingOf(activity);
        ShareHelper.shareFileWithType(activity, outputPath, "pdf");
    }
}
