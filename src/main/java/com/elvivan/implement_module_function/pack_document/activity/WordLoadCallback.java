/*
 * Kotlin function callback that fills a Word bean when a query result arrives. Its title, file
 * type and Word path all come from values captured at construction.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import com.elvivan.module.common.bean.RealmWordBean;


import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;


public class WordLoadCallback implements Function1<List<? extends RealmWordBean>, Unit> {
  public final DocumentDetailActivity activity;
  public final RealmWordBean bean;
  public final String title;
  public final int fileType;
  public final String wordPath;

  public WordLoadCallback(DocumentDetailActivity activity, RealmWordBean bean, String title, int fileType, String wordPath) {
    super();
    this.activity = activity;
    this.bean = bean;
    this.title = title;
    this.fileType = fileType;
    this.wordPath = wordPath;
  }

  @Override
  public Unit invoke(List<? extends RealmWordBean> finalFoldBeans) {
    // A non-empty result appends its size to the title, so "Scan" with 2 results becomes
    // "Scan(2)". A null or empty result keeps the plain title.
    if (finalFoldBeans != null && finalFoldBeans.size() > 0) {
      this.bean.setTitle(this.title + "(" + finalFoldBeans.size() + ")");
    } else {
      this.bean.setTitle(this.title);
    }
    this.bean.setFileType(this.fileType);
    this.bean.setWordPath(this.wordPath);
    return null;
  }
}
