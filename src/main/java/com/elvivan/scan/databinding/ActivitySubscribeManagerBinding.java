/*
 * Binds the activity_subscribe_manager layout: a ConstraintLayout root holding a ProgressBar and a
 * BridgeWebView from the jsbridge library. bind resolves waiting_progress first and web_view
 * second, throwing on the first absent one. Both inflate overloads end in bind, so any returned
 * binding has both views set.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.elvivan.scan.R;

public final class ActivitySubscribeManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar waitingProgress;

  @NonNull
  public final BridgeWebView webView;

  public ActivitySubscribeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar waitingProgress, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.waitingProgress = waitingProgress;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySubscribeManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Example: if waiting_progress exists but web_view does not, the second check sets id to
    // R.id.web_view and control lands at the throw below with that id.
    missingId: {
      ProgressBar waitingProgress = ViewBindings.findChildViewById(rootView, R.id.waiting_progress);
      if (waitingProgress == null) {
        id = R.id.waiting_progress;
        break missingId;
      }
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        id = R.id.web_view;
        break missingId;
      }
      // The root cast requires the layout's top view to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown, even after both lookups succeeded.
      return new ActivitySubscribeManagerBinding((ConstraintLayout) rootView, waitingProgress,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySubscribeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.activity_subscribe_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
