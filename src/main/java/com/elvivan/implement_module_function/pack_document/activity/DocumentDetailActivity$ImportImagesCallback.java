/*
 * Handles a FileUtils conversion that yields image paths. On success the paths go to
 * createFoldFromImages to build a folder. On error the loading dialog is closed, the activity is
 * finished and a toast is shown.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.FileUtils;

import toast.ToastUtils2;

import java.util.ArrayList;

public class DocumentDetailActivity$ImportImagesCallback implements FileUtils.PdfConvertCallback {
    private final DocumentDetailActivity activity;
    public DocumentDetailActivity$ImportImagesCallback(DocumentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess2(ArrayList<String> list) {
        DocumentDetailActivity.createFoldFromImages(activity, list);
    }

    @Override
    public void onError2() {
        DocumentDetailActivity.dismissLoadingAfterShare(activity);
        activity.finish();
        ToastUtils2.show("导入文件异常~");
    }
}
