/*
 * Realm success callback that makes the activity refresh after a save has completed.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.realm.store.RealmHelper;

public class SuccessCallback implements RealmHelper.RealmSuccessCallback {
  public final DocumentDetailActivity activity;

  public SuccessCallback(DocumentDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    DocumentDetailActivity.refreshAfterSave(this.activity);
  }
}
