/*
 * Binds the xpopup_iaa_vip_open_remind layout: a text view and four image views under a
 * ConstraintLayout root, exposed as final fields. inflate creates the view tree and hands its root
 * to bind. bind finds each child by id in declaration order and throws a NullPointerException
 * naming the first one absent.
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

public final class XpopupIaaVipOpenRemindBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView remindContent;

  @NonNull
  public final AppCompatImageView startVipCenter;

  @NonNull
  public final AppCompatImageView startWatchAd;

  @NonNull
  public final AppCompatImageView vipBackImage;

  @NonNull
  public final AppCompatImageView xpopupClose;

  /**
   * Assigns each argument once; bind is the path that guarantees all five children come from the
   * root passed as rootLayout.
   */
  public XpopupIaaVipOpenRemindBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView remindContent, @NonNull AppCompatImageView startVipCenter,
      @NonNull AppCompatImageView startWatchAd, @NonNull AppCompatImageView vipBackImage,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootLayout = rootLayout;
    this.remindContent = remindContent;
    this.startVipCenter = startVipCenter;
    this.startWatchAd = startWatchAd;
    this.vipBackImage = vipBackImage;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static XpopupIaaVipOpenRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupIaaVipOpenRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflation the same in both cases.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xpopup_iaa_vip_open_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupIaaVipOpenRemindBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after the block reports the one that failed.
    int id;
    missingId: {
      id = R.id.remind_content;
      // A wrong widget type under this id surfaces as ClassCastException rather than as the
      // missing-view error.
      AppCompatTextView remindContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (remindContent == null) {
        break missingId;
      }

      id = R.id.start_vip_center;
      AppCompatImageView startVipCenter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startVipCenter == null) {
        break missingId;
      }

      id = R.id.start_watch_ad;
      AppCompatImageView startWatchAd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startWatchAd == null) {
        break missingId;
      }

      id = R.id.vip_back_image;
      AppCompatImageView vipBackImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipBackImage == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new XpopupIaaVipOpenRemindBinding((ConstraintLayout) rootView, remindContent,
          startVipCenter, startWatchAd, vipBackImage, xpopupClose);
    }
    // Example: if start_watch_ad is absent, id still holds R.id.start_watch_ad when the block is
    // left, so that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
