/*
 * Reacts to a PDF being made. onStart shows a loading dialog, and onResult closes it, then shares
 * or saves the PDF through ConvertHelper according to the share flag fixed at construction.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import android.widget.Toast;

import app.helper.ConvertHelper;

import callback.CameraUIListener;

public class DocumentDetailActivity$PdfCaptureCallback implements CameraUIListener {
    private final DocumentDetailActivity activity;
    /**
     * True sends the finished PDF to ConvertHelper.shareFile; false sends it to saveFile.
     */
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
        // The dialog is closed before share or save whatever success is; the path goes on only
        // when success is true.
        DocumentDetailActivity.dismissLoadingAfterDelete(activity);
        // A null or empty path counts as failure even when success is true, so ConvertHelper only
        // ever receives a non-empty path. In every failing case the user sees a short toast.
        if (!success || path == null || path.isEmpty()) {
            Toast.makeText(activity, "制作失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (share) {
            ConvertHelper.shareFile(activity, path, "pdf");
        } else {
            ConvertHelper.saveFile(activity, path, "pdf");
        }
    }
}
