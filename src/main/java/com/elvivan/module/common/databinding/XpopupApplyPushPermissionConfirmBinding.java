/*
 * Exposes the views of the xpopup_apply_push_permission_confirm layout through final fields. The
 * ids are the same as in the push binding without the confirm suffix. The static inflate methods
 * build the tree and delegate to bind. bind resolves close_dialog, message_content,
 * push_permission_image and start_push_permission in that order, and throws as soon as one is
 * absent, so a built instance always has every reference set.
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

public final class XpopupApplyPushPermissionConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView closeDialog;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatImageView pushPermissionImage;

  @NonNull
  public final AppCompatTextView startPushPermission;

  public XpopupApplyPushPermissionConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeDialog, @NonNull AppCompatTextView messageContent,
      @NonNull AppCompatImageView pushPermissionImage,
      @NonNull AppCompatTextView startPushPermission) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.messageContent = messageContent;
    this.pushPermissionImage = pushPermissionImage;
    this.startPushPermission = startPushPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupApplyPushPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null and attachToParent is false, so the later addView step is skipped and the
    // root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupApplyPushPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null. Otherwise the addView call fails.
    View root = inflater.inflate(R.layout.xpopup_apply_push_permission_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupApplyPushPermissionConfirmBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup leave early while id still holds the failing
    // value, for use in the message below.
    int id;
    missingId: {
      id = R.id.close_dialog;
      AppCompatTextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.push_permission_image;
      AppCompatImageView pushPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (pushPermissionImage == null) {
        break missingId;
      }

      id = R.id.start_push_permission;
      AppCompatTextView startPushPermission = ViewBindings.findChildViewById(rootView, id);
      if (startPushPermission == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a ConstraintLayout, so a different root
      // type throws ClassCastException.
      return new XpopupApplyPushPermissionConfirmBinding((ConstraintLayout) rootView, closeDialog,
          messageContent, pushPermissionImage, startPushPermission);
    }
    // For example, a tree lacking push_permission_image passes the first two checks and breaks at
    // the third, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
