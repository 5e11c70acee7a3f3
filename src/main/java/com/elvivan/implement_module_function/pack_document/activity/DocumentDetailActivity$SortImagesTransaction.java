/*
 * Acts as a RealmTransactions.Transaction, so execute receives the open Realm. The activity's
 * currentId selects the folder, and the sorted list and folder type are pushed into the activity
 * through its static setters.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.db.realm.RealmTransactions;

import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

/**
 * Numbers the current folder's images by update time, sets the first one as cover
 * and hands detached copies back to the activity.
 */
public class DocumentDetailActivity$SortImagesTransaction implements RealmTransactions.Transaction {
    private final DocumentDetailActivity activity;
    public DocumentDetailActivity$SortImagesTransaction(DocumentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
        // fold is used without a null check, so a folder with the activity's currentId must exist.
        RealmFoldBean fold = realm.where(RealmFoldBean.class)
                .equalTo("id", activity.currentId).findFirst();
        // Ascending updateTime gives the oldest image title 1. For example, images updated at 30,
        // 10 and 20 get titles 3, 1 and 2 respectively.
        RealmResults<RealmFileBean> images = fold.getImages().sort("updateTime", Sort.ASCENDING);
        for (int i = 0; i < images.size(); i++) {
            RealmFileBean fileBean = images.get(i);
            fileBean.setTitle(String.valueOf(i + 1));
        }
        // The folder must hold at least one image, since the cover is taken from index 0 of the
        // sorted results, the oldest image.
        fold.setCoverImage(images.get(0).getImage());
        // copyFromRealm returns unmanaged objects that stay usable after the transaction ends.
        // They keep the sorted order and the new titles.
        DocumentDetailActivity.setFileList(activity, (ArrayList<RealmFileBean>) realm.copyFromRealm(images));
        RealmFoldBean detachedFold = realm.copyFromRealm(fold);
        DocumentDetailActivity.setDocType(activity, detachedFold.getFolderType());
    }
}
