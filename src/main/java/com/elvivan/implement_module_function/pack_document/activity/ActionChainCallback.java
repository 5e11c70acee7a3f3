/*
 * Ad callback that runs two steps in a fixed order when its event fires: first the wrapped
 * callback, then the activity's interstitial-closed handling.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import app.ads.AdManager;

public class ActionChainCallback implements AdManager.SimpleCallback {
  public final DocumentDetailActivity activity;

  public final AdManager.SimpleCallback callback;

  public ActionChainCallback(DocumentDetailActivity activity, AdManager.SimpleCallback callback) {
    super();
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void onEvent() {
    this.callback.onEvent();
    DocumentDetailActivity.onInterstitialClosed(this.activity);
  }
}
