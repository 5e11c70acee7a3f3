/*
 * Import listener that passes imported paths to the activity. On failure it dismisses the
 * progress, finishes the activity and shows an import-error toast.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import utils.ImportTask;

import java.util.ArrayList;

import toast.ToastUtils2;

public class ImportCallback implements ImportTask.ImportListener {
  public final DocumentDetailActivity activity;

  public ImportCallback(DocumentDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onImported(ArrayList<String> arrayList) {
    DocumentDetailActivity.handleImportedFiles(this.activity, arrayList);
  }

  @Override
  public void onFailure() {
    DocumentDetailActivity.dismissProgress(this.activity);
    activity.finish();
    ToastUtils2.showToast("导入文件异常~");
  }
}
