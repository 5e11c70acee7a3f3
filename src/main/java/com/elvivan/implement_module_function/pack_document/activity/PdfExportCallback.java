package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.ConvertHelper;

import taskhost.ExportCallback;
import toast.ToastUtils2;

/**
 * Shows a loading dialog while the PDF is made, then, when it was made, shares it when share is
 * true and saves it otherwise.
 */
public class PdfExportCallback implements ExportCallback {
  public final DocumentDetailActivity activity;
  public final boolean share;

  public PdfExportCallback(DocumentDetailActivity activity, boolean share) {
    super();
    this.activity = activity;
    this.share = share;
  }

  @Override
  public void onStart() {
    DocumentDetailActivity.showLoading(activity, "制作中", false);
  }

  @Override
  public void onFinished(boolean success, String pdfPath) {
    // The dialog is hidden before sharing or saving.
    DocumentDetailActivity.hideProgress(activity);
    if (!success) {
      ToastUtils2.show("制作异常，请重试");
      return;
    }
    if (this.share) {
      ConvertHelper.shareFile(this.activity, pdfPath, "pdf");
      return;
    }
    ConvertHelper.saveFile(this.activity, pdfPath, "pdf");
  }
}
