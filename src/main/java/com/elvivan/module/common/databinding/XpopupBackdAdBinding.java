/*
 * Gives typed access to the views of the xpopup_backd_ad layout: a LinearLayout container and
 * three text views for cancel, quit and title. inflate builds the tree and passes it to bind. bind
 * finds each child by id and returns a binding only when all four exist.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupBackdAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * llAd is typed as a LinearLayout, so the view behind ll_ad must be one. The cast is implicit in
   * findChildViewById's generic return.
   */
  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTitle;

  public XpopupBackdAdBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llAd,
      @NonNull TextView tvCancel, @NonNull TextView tvQuit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAd = llAd;
    this.tvCancel = tvCancel;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBackdAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBackdAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is left to the next step, so
    // the return value stays this layout's root.
    View root = inflater.inflate(R.layout.xpopup_backd_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBackdAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when ll_ad, tv_cancel, tv_quit and tv_title all resolved. The root
      // must be a ConstraintLayout for the cast to succeed.
      return new XpopupBackdAdBinding((ConstraintLayout) rootView, llAd, tvCancel, tvQuit, tvTitle);
    }
    // id still holds the failing lookup. For example, with tv_quit missing, the message names
    // tv_quit, not the views checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
