/*
 * Connects the popup_app_update layout to code through typed fields for its images, texts, scroll
 * area and progress bar. inflate builds the tree and passes the root to bind. bind resolves eight
 * children in order and constructs the holder only when all exist; otherwise it throws with the
 * name of the first absent id. Two fields use view classes from me.charity.core.frame, so the
 * layout must declare those classes or the assignments in bind fail.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.NumberProgressBar;
import me.charity.core.frame.XNestedScrollView;

public final class PopupAppUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView startUpdate;

  @NonNull
  public final AppCompatTextView updateContent;

  @NonNull
  public final NumberProgressBar updateProgress;

  @NonNull
  public final AppCompatTextView updateTip;

  @NonNull
  public final AppCompatTextView updateVersionName;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public PopupAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTop, @NonNull XNestedScrollView scrollView,
      @NonNull AppCompatTextView startUpdate, @NonNull AppCompatTextView updateContent,
      @NonNull NumberProgressBar updateProgress, @NonNull AppCompatTextView updateTip,
      @NonNull AppCompatTextView updateVersionName, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.scrollView = scrollView;
    this.startUpdate = startUpdate;
    this.updateContent = updateContent;
    this.updateProgress = updateProgress;
    this.updateTip = updateTip;
    this.updateVersionName = updateVersionName;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the popup's own root for bind. parent only
    // contributes layout parameters, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.popup_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAppUpdateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first failure. For example, with update_progress and xpopup_close both
    // absent, the message names update_progress and xpopup_close is never searched.
    missingId: {
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Assigned to XNestedScrollView, so the view with id scrollView must be that class or a
      // subclass. Any other scroll view type throws ClassCastException here, and the same holds
      // for NumberProgressBar below.
      XNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_update;
      AppCompatTextView startUpdate = ViewBindings.findChildViewById(rootView, id);
      if (startUpdate == null) {
        break missingId;
      }

      id = R.id.update_content;
      AppCompatTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_progress;
      NumberProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_tip;
      AppCompatTextView updateTip = ViewBindings.findChildViewById(rootView, id);
      if (updateTip == null) {
        break missingId;
      }

      id = R.id.update_version_name;
      AppCompatTextView updateVersionName = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionName == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Four arguments are AppCompatTextView and two are AppCompatImageView. The call relies on
      // positional order matching the constructor, since a swap between same-typed views still
      // compiles.
      return new PopupAppUpdateBinding((ConstraintLayout) rootView, ivTop, scrollView, startUpdate,
          updateContent, updateProgress, updateTip, updateVersionName, xpopupClose);
    }
    // Runs only after a break, with id naming the lookup that returned null. getResourceName turns
    // it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
