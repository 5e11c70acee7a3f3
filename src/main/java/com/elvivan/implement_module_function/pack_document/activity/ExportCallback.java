/*
 * Image export callback that shows a non-cancellable loading dialog on start. On success it shares
 * or saves the produced file, depending on share. A non-VIP user whose watermark is still present
 * goes through a reward ad first. There, an ExportItemCallback collects the paths and finishes the
 * export later. On failure it tells the activity and shows a retry toast.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.ConvertHelper;

import app.settings.AppSettings;

import java.util.ArrayList;

import toast.ToastUtils2;

public class ExportCallback implements taskhost.ExportCallback {
  public final DocumentDetailActivity activity;

  public final boolean share;

  public ExportCallback(DocumentDetailActivity activity, boolean share) {
    super();
    this.activity = activity;
    this.share = share;
  }

  @Override
  public void onStart() {
    DocumentDetailActivity.showLoadingDialog(this.activity, "制作中", false);
  }

  @Override
  public void onFinished(boolean success, String path) {
    if (success) {
      ArrayList<String> paths = new ArrayList<>();
      // The ad route is taken only when both checks fail. Otherwise the single path is handed out
      // at once.
      if (!AppSettings.isVip() && !DocumentDetailActivity.isWatermarkRemoved(this.activity)) {
        DocumentDetailActivity.showRewardAd(this.activity, path, new ExportItemCallback(this, paths));
      } else {
        paths.add(path);
        if (this.share) {
          ConvertHelper.shareFiles(this.activity, paths);
        } else {
          ConvertHelper.saveImages(this.activity, paths);
        }

        DocumentDetailActivity.finishExport(this.activity);
      }
    } else {
      DocumentDetailActivity.onExportFailed(this.activity);
      ToastUtils2.showToast("制作异常，请重试");
    }
  }
}
