/*
 * Runs once a Realm transaction has succeeded and reloads the activity's list by calling its
 * static refreshList.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.db.realm.RealmTransactions;

public class DocumentDetailActivity$RefreshListCallback implements RealmTransactions.SuccessCallback {
    private final DocumentDetailActivity activity;
    public DocumentDetailActivity$RefreshListCallback(DocumentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        DocumentDetailActivity.refreshList(activity);
    }
}
