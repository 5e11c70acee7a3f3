/*
 * Binds the common web page layout: a LinearLayout root holding a RelativeLayout and a TBSWebView,
 * which bind looks up by id in that order and returns together. If either is missing, the first
 * one not found is named in a NullPointerException.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.TBSWebView;

public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Taken from the rl_root id, which belongs to a view inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final TBSWebView webView;

  public ActivityCommonWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rootRelativeLayout, @NonNull TBSWebView webView) {
    this.rootView = rootView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent passed with attachToParent true fails at addView; with false, the parent only
   * supplies layout params.
   */
  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because rl_root is searched first, a layout missing both views reports rl_root, not
    // tbs_webView.
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rootRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tbs_webView;
      TBSWebView webView = (TBSWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new ActivityCommonWebviewBinding((LinearLayout) rootView, rootRelativeLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
