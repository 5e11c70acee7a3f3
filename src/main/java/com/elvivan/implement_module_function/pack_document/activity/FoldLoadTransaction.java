/*
 * Realm transaction that loads the folder whose id is the activity's currentId. It renumbers the
 * folder's images by update time and makes the first image the cover. It then hands detached
 * copies of the images and the folder's type fields to the activity. It changes managed objects,
 * so Realm requires it to run inside a write transaction.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import com.blankj.utilcode.util.LogUtils;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import app.realm.store.RealmHelper;

public class FoldLoadTransaction implements RealmHelper.RealmTransaction {
  public final DocumentDetailActivity activity;

  public FoldLoadTransaction(DocumentDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void execute(Realm realm) {
    // Precondition: a folder with this id must exist, since findFirst gives null when none
    // matches.
    RealmFoldBean fold = (RealmFoldBean) realm.where(RealmFoldBean.class)
        .equalTo("id", this.activity.currentId).findFirst();
    RealmResults images = fold.getImages().sort("updateTime", Sort.ASCENDING);

    // Titles are page numbers in update order; the first page becomes the cover.
    int index = 0;
    while (index < images.size()) {
      RealmFileBean image = (RealmFileBean) images.get(index);
      // Incrementing before setTitle makes titles start at 1: three images get "1", "2" and "3",
      // oldest first.
      index++;
      image.setTitle(String.valueOf(index));
    }

    // Needs at least one image. The oldest image by updateTime becomes the cover.
    fold.setCoverImage(((RealmFileBean) images.get(0)).getImage());
    // copyFromRealm gives unmanaged copies that the activity can keep and read outside the
    // transaction.
    DocumentDetailActivity.setImageList(this.activity, (ArrayList) realm.copyFromRealm(images));
    RealmFoldBean foldCopy = realm.copyFromRealm(fold);
    DocumentDetailActivity.setFolderType(this.activity, foldCopy.getFolderType());
    LogUtils.dTag("看看当前的卡证type", foldCopy.getCardType());
    DocumentDetailActivity.setCardType(this.activity, foldCopy.getCardType());
  }
}
