/*
 * Binds the two text views of the xpopup_bind_mobile_tip layout, bind_mobile and xpopup_close, to
 * fields on one object. inflate builds the tree and calls bind. bind looks up both ids in order
 * and throws on the first one that is absent, so a returned binding always holds both views and
 * its ConstraintLayout root.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupBindMobileTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bindMobile;

  @NonNull
  public final AppCompatTextView xpopupClose;

  public XpopupBindMobileTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bindMobile, @NonNull AppCompatTextView xpopupClose) {
    this.rootView = rootView;
    this.bindMobile = bindMobile;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBindMobileTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBindMobileTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because that would return the parent. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.xpopup_bind_mobile_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBindMobileTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bind_mobile;
      AppCompatTextView bindMobile = ViewBindings.findChildViewById(rootView, id);
      if (bindMobile == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatTextView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. The root must be a ConstraintLayout, or the cast
      // throws.
      return new XpopupBindMobileTipBinding((ConstraintLayout) rootView, bindMobile, xpopupClose);
    }
    // If bind_mobile is missing, the first break leaves id on it, and xpopup_close is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
