package com.elvivan.implement_module_function.pack_document.activity;

import export.PdfExportListener;

import utils.FileExporter;

/**
 * Shows a loading dialog while the PDF is made, then shares it when share is true and saves it
 * otherwise.
 */
public class PdfExportCallback implements PdfExportListener {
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
  public void onResult(boolean success, String pdfPath) {
    // The dialog is hidden before sharing or saving.
    DocumentDetailActivity.hideProgress(activity);
    if (this.share) {
      FileExporter.shareFile(this.activity, pdfPath, "pdf");
      return;
    }
    FileExporter.saveFile(this.activity, pdfPath, "pdf");
  }
}
