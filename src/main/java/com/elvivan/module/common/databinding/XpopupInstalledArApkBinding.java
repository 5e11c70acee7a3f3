/*
 * Gives typed access to the xpopup_installed_ar_apk layout: two image views, two text views and a
 * NumberProgressBar under a ConstraintLayout root. The inflate overloads build the tree and
 * delegate to bind, which resolves the five children by id. bind either returns a binding holding
 * all of them or throws, naming the first one it could not find.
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

public final class XpopupInstalledArApkBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as NumberProgressBar, so bind's cast requires update_progress to be declared as that
   * class or a subclass of it.
   */
  @NonNull
  public final NumberProgressBar updateProgress;

  public XpopupInstalledArApkBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull TextView tvDownload, @NonNull TextView tvTips,
      @NonNull NumberProgressBar updateProgress) {
    this.rootLayout = rootLayout;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvDownload = tvDownload;
    this.tvTips = tvTips;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static XpopupInstalledArApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupInstalledArApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually when attachToParent is true; a null
    // parent in that case throws at addView.
    View root = inflater.inflate(R.layout.xpopup_installed_ar_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupInstalledArApkBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the exception after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // Lookups go in the order iv_bg, iv_close, tv_download, tv_tips, update_progress, and the
      // first null ends the block.
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.update_progress;
      NumberProgressBar updateProgress = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      return new XpopupInstalledArApkBinding((ConstraintLayout) rootView, ivBg, ivClose, tvDownload,
          tvTips, updateProgress);
    }
    // For example, a layout lacking tv_tips but containing the others passes the first three
    // checks and throws here with the resource name of tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
