/*
 * Binds the contact page layout, whose only element is a BridgeWebView that serves as both the
 * root and the web view.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.elvivan.module.common.R;

/**
 * 联系我们
 */
public final class ActivityContractUsBinding implements ViewBinding {
  @NonNull
  public final BridgeWebView rootView;

  /**
   * Holds the same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final BridgeWebView webView;

  public ActivityContractUsBinding(@NonNull BridgeWebView rootView,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public BridgeWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child is looked up by id here: the root is null-checked, cast to BridgeWebView and stored
   * in both fields, so a layout with any other root type throws ClassCastException.
   */
  @NonNull
  public static ActivityContractUsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BridgeWebView rootWebView = (BridgeWebView) rootView;
    BridgeWebView webView = rootWebView;

    return new ActivityContractUsBinding(rootWebView, webView);
  }
}
