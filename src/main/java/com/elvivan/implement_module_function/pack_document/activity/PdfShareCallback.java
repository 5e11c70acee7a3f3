package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.ConvertHelper;

import com.blankj.utilcode.util.ToastUtils;

import taskhost.ExportCallback;

/**
 * Export listener used by sharePdf. It shows the loading indicator while exporting, then hides it
 * and, when the export succeeded, shares outputPath as pdf.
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
        if (!success) {
            ToastUtils.showShort("制作异常，请重试");
            return;
        }
        ConvertHelper.shareFile(activity, outputPath, "pdf");
    }
}
