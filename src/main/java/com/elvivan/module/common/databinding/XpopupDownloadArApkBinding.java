/*
 * Binds the xpopup_download_ar_apk layout: a ConstraintLayout root, two ImageViews, two TextViews
 * and a NumberProgressBar. Both inflate overloads pass the new root to bind. bind finds the five
 * children in a fixed order and constructs the binding only if none is missing; otherwise it
 * throws a NullPointerException that names the first missing id.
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

public final class XpopupDownloadArApkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bgImage maps to iv_bg, closeIcon to iv_close, downloadText to tv_download and tipsText to
   * tv_tips.
   */
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView tipsText;

  /**
   * Found under update_progress and typed as NumberProgressBar, so the view in the layout must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final NumberProgressBar updateProgress;

  /**
   * Stores the six references unchanged; they cannot be reassigned after construction.
   */
  public XpopupDownloadArApkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView closeIcon, @NonNull TextView downloadText, @NonNull TextView tipsText,
      @NonNull NumberProgressBar updateProgress) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeIcon = closeIcon;
    this.downloadText = downloadText;
    this.tipsText = tipsText;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDownloadArApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDownloadArApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the explicit addView below attaches only when
    // requested.
    View root = inflater.inflate(R.layout.xpopup_download_ar_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDownloadArApkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // iv_bg is checked first; if it is absent the error names iv_bg regardless of the other four
      // views.
      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.update_progress;
      // The progress view is the last lookup, so the block can only leave here if all four earlier
      // views were found.
      NumberProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to ConstraintLayout to match the rootView field.
      return new XpopupDownloadArApkBinding((ConstraintLayout) rootView, bgImage, closeIcon,
          downloadText, tipsText, updateProgress);
    }
    // Turns the int id left by the failed lookup into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
