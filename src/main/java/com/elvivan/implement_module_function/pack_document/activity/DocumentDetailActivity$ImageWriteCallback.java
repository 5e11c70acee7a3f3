/*
 * Drives one image export. onStart opens a progress dialog, and onResult then shares or saves the
 * produced image according to the share flag. For VIP users the image path goes on directly. For
 * other users saveWatermarkedFromMenu first makes a watermarked copy, and the share or save waits
 * until that copy is saved. On failure the dialog is closed and an error toast is shown.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.AppConfig;
import app.helper.ConvertHelper;

import toast.ToastUtils2;

import callback.ProgressCallback;

import java.util.ArrayList;

public class DocumentDetailActivity$ImageWriteCallback implements ProgressCallback {
    private final DocumentDetailActivity activity;
    /**
     * True routes the result to ConvertHelper.shareImages; false routes it to saveImages, in both
     * branches.
     */
    private final boolean share;

    public DocumentDetailActivity$ImageWriteCallback(DocumentDetailActivity activity, boolean share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void onStart() {
        DocumentDetailActivity.showProgressDialog(activity, "制作中", false);
    }

    @Override
    public void onResult(boolean success, String path) {
        if (success) {
            // paths is filled in onPathReady and read in onSaved. For non-VIP users it therefore
            // holds only the watermarked path, never the original one. It stays empty if onSaved
            // runs without onPathReady.
            ArrayList<String> paths = new ArrayList<>();
            if (AppConfig.isVip()) {
                paths.add(path);
                if (share) {
                    ConvertHelper.shareImages(activity, paths);
                } else {
                    ConvertHelper.saveImages(activity, paths);
                }
                DocumentDetailActivity.dismissLoadingAfterPdfFail(activity);
            } else {
                DocumentDetailActivity.saveWatermarkedFromMenu(activity, path, new DocumentDetailActivity.SaveCallback() {
                    @Override
                    public void onPathReady(String watermarkedPath) {
                        paths.add(watermarkedPath);
                    }

                    @Override
                    public void onSaved() {
                        if (share) {
                            ConvertHelper.shareImages(activity, paths);
                        } else {
                            ConvertHelper.saveImages(activity, paths);
                        }
                        DocumentDetailActivity.dismissLoadingAfterPdf(activity);
                    }
                });
            }
        } else {
            DocumentDetailActivity.dismissLoadingAfterPreview(activity);
            ToastUtils2.show("制作异常，请重试");
        }
    }
}
