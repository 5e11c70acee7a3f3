/*
 * Second stage of an ad-gated export. onResult appends each delivered path to the list. onSuccess
 * then shares or saves everything collected, following the outer callback's share flag, and tells
 * the activity the export finished.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.helper.ConvertHelper;

import java.util.ArrayList;

public class ExportItemCallback implements DocumentDetailActivity.ActionCallback {
  public final ExportCallback outer;
  public final ArrayList list;

  public ExportItemCallback(ExportCallback outer, ArrayList list) {
    super();
    this.outer = outer;
    this.list = list;
  }

  @Override
  public void onResult(String item) {
    list.add(item);
  }

  @Override
  public void onSuccess() {
    if (outer.share) {
      ConvertHelper.shareFiles(this.outer.activity, this.list);
    } else {
      ConvertHelper.saveImages(this.outer.activity, this.list);
    }

    DocumentDetailActivity.onExportFinished(this.outer.activity);
  }
}
