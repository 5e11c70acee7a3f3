/*
 * Binds the VIP open-reminder popup: a root ConstraintLayout with a reminder text, a start-free
 * text, a background image, an open image and a close image. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind; every path ends in
 * bind, which looks up the five children in order and returns a binding only when all are present.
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

public final class XpopupVipOpenRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView remindContent;

  @NonNull
  public final AppCompatTextView startFree;

  @NonNull
  public final AppCompatImageView vipBackImage;

  @NonNull
  public final AppCompatImageView vipOpen;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public XpopupVipOpenRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView remindContent, @NonNull AppCompatTextView startFree,
      @NonNull AppCompatImageView vipBackImage, @NonNull AppCompatImageView vipOpen,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.remindContent = remindContent;
    this.startFree = startFree;
    this.vipBackImage = vipBackImage;
    this.vipOpen = vipOpen;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupVipOpenRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupVipOpenRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, which here only uses
    // parent for layout params.
    View root = inflater.inflate(R.layout.xpopup_vip_open_remind, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupVipOpenRemindBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the
    // view that was missing; for instance a layout lacking vip_open reports vip_open even though
    // the three earlier views were found.
    missingId: {
      id = R.id.remind_content;
      AppCompatTextView remindContent = ViewBindings.findChildViewById(rootView, id);
      if (remindContent == null) {
        break missingId;
      }

      id = R.id.start_free;
      AppCompatTextView startFree = ViewBindings.findChildViewById(rootView, id);
      if (startFree == null) {
        break missingId;
      }

      id = R.id.vip_back_image;
      AppCompatImageView vipBackImage = ViewBindings.findChildViewById(rootView, id);
      if (vipBackImage == null) {
        break missingId;
      }

      id = R.id.vip_open;
      AppCompatImageView vipOpen = ViewBindings.findChildViewById(rootView, id);
      if (vipOpen == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a ConstraintLayout.
      return new XpopupVipOpenRemindBinding((ConstraintLayout) rootView, remindContent, startFree,
          vipBackImage, vipOpen, xpopupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message carries the resource name
    // resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
