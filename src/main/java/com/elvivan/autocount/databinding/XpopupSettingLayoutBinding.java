/*
 * Gives typed access to the views of xpopup_setting_layout: a ConstraintLayout root plus eight
 * children, among them five TextViews, a seek bar and two plain Views. An instance is built either
 * by inflating the layout (inflate, then bind) or by binding a root that something else inflated,
 * as the settings popup does with its content view. bind resolves children in a fixed order and
 * throws on the first missing one, so a partially bound instance is never returned.
 */
package com.elvivan.autocount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.autocount.R;

public final class XpopupSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView completeView;

  @NonNull
  public final TextView countAlphaView;

  @NonNull
  public final TextView displaySettingView;

  @NonNull
  public final TextView displayStyle1View;

  /**
   * Typed only as View, so callers can attach listeners to it but cannot set text on it through
   * this field.
   */
  @NonNull
  public final View displayStyle2View;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final TextView revertView;

  @NonNull
  public final View topLineView;

  public XpopupSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeView, @NonNull TextView countAlphaView,
      @NonNull TextView displaySettingView, @NonNull TextView displayStyle1View,
      @NonNull View displayStyle2View, @NonNull AppCompatSeekBar progressSeekBar,
      @NonNull TextView revertView, @NonNull View topLineView) {
    this.rootView = rootView;
    this.completeView = completeView;
    this.countAlphaView = countAlphaView;
    this.displaySettingView = displaySettingView;
    this.displayStyle1View = displayStyle1View;
    this.displayStyle2View = displayStyle2View;
    this.progressSeekBar = progressSeekBar;
    this.revertView = revertView;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent contributes layout params only; the explicit
    // addView below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xpopup_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ID is reassigned before every lookup, so after a break it identifies the view that was
    // not found; e.g. with all TextViews present but no progress_seek_bar, the thrown message
    // names progress_seek_bar.
    missingId: {
      id = R.id.complite;
      TextView completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.count_aplah;
      TextView countAlphaView = ViewBindings.findChildViewById(rootView, id);
      if (countAlphaView == null) {
        break missingId;
      }

      id = R.id.display_setting;
      TextView displaySettingView = ViewBindings.findChildViewById(rootView, id);
      if (displaySettingView == null) {
        break missingId;
      }

      id = R.id.display_style1;
      TextView displayStyle1View = ViewBindings.findChildViewById(rootView, id);
      if (displayStyle1View == null) {
        break missingId;
      }

      id = R.id.display_style2;
      View displayStyle2View = ViewBindings.findChildViewById(rootView, id);
      if (displayStyle2View == null) {
        break missingId;
      }

      id = R.id.progress_seek_bar;
      AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.revert;
      TextView revertView = ViewBindings.findChildViewById(rootView, id);
      if (revertView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type ends in a
      // ClassCastException rather than the missing-view error.
      return new XpopupSettingLayoutBinding((ConstraintLayout) rootView, completeView,
          countAlphaView, displaySettingView, displayStyle1View, displayStyle2View, progressSeekBar,
          revertView, topLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
