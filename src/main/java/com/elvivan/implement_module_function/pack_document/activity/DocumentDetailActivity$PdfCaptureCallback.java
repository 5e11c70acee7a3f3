package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.ConvertHelper;

import callback.CameraUIListener;

/**
 * Handles the finished PDF capture, then shares or saves the file as a PDF.
 */
public class DocumentDetailActivity$PdfCaptureCallback implements CameraUIListener {
    private final DocumentDetailActivity activity;
    private final boolean share;
    public DocumentDetailActivity$PdfCaptureCallback(DocumentDetailActivity activity, boolean share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void onStart() {
        DocumentDetailActivity.showLoadingDialog(activity, "制作中", false);
    }

    @Override
    public void onResult(boolean success, String path) {
        // The dialog is closed before share or save whatever success is; the path goes on without
        // checking success.
        DocumentDetailActivity.dismissLoadingAfterDelete(activity);
        if (share) {
            ConvertHelper.shareFile(activity, path, "pdf");
        } else {
            ConvertHelper.saveFile(activity, path, "pdf");
        }
    }
}
