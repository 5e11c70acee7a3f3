/*
 * Binds the xpopup_update_ar_apk layout: a background and a close image, download and tips text,
 * and a NumberProgressBar. The inflate overloads build the layout and call bind. bind searches for
 * the five IDs in field order and stops at the first one missing with a NullPointerException
 * naming it. When all five are present, it returns a binding whose root is the layout's
 * ConstraintLayout.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.NumberProgressBar;

public final class XpopupUpdateArApkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared with the android.widget types ImageView and TextView, unlike the AppCompat types in
   * the other popup bindings, so callers get only the framework methods through these fields.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTips;

  /**
   * The progress view's type comes from me.charity.core.frame, so the layout's update_progress
   * element must be that class or the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final NumberProgressBar updateProgress;

  public XpopupUpdateArApkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull TextView tvDownload, @NonNull TextView tvTips,
      @NonNull NumberProgressBar updateProgress) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvDownload = tvDownload;
    this.tvTips = tvTips;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupUpdateArApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params for the root; attaching it is a
   * separate step and needs a non-null parent.
   */
  @NonNull
  public static XpopupUpdateArApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_update_ar_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupUpdateArApkBinding bind(@NonNull View rootView) {
    // Left holding the ID whose lookup failed; if iv_close is missing, for example, the message
    // ends with the iv_close resource name even though iv_bg was found.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.update_progress;
      // findChildViewById is generic, so the result is cast to NumberProgressBar on assignment; a
      // view of another type under this ID throws here, not at the null check.
      NumberProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every child was found.
      return new XpopupUpdateArApkBinding((ConstraintLayout) rootView, ivBg, ivClose, tvDownload,
          tvTips, updateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
