/*
 * Holds direct references to the four child views of the xpopup_apply_float_permission layout: a
 * close label, an image, a message label and a start label. Use inflate to build the tree from the
 * layout and bind it, or call bind on a tree that already exists. bind checks every child before
 * it builds the object, so each field of a returned instance is non-null. getRoot returns the
 * ConstraintLayout root, which the caller places on screen.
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

public final class XpopupApplyFloatPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView closeDialog;

  @NonNull
  public final AppCompatImageView floatPermissionImage;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView startFloatPermission;

  public XpopupApplyFloatPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeDialog, @NonNull AppCompatImageView floatPermissionImage,
      @NonNull AppCompatTextView messageContent, @NonNull AppCompatTextView startFloatPermission) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.floatPermissionImage = floatPermissionImage;
    this.messageContent = messageContent;
    this.startFloatPermission = startFloatPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupApplyFloatPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupApplyFloatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root instead of the parent.
    // Passing parent still gives the root layout params sized for that parent. When attachToParent
    // is true, addView does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.xpopup_apply_float_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupApplyFloatPermissionBinding bind(@NonNull View rootView) {
    // id keeps the resource id of the lookup in progress, so after a failed lookup the code below
    // the labeled block knows which view was missing.
    int id;
    missingId: {
      id = R.id.close_dialog;
      AppCompatTextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.float_permission_image;
      AppCompatImageView floatPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (floatPermissionImage == null) {
        break missingId;
      }

      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.start_float_permission;
      AppCompatTextView startFloatPermission = ViewBindings.findChildViewById(rootView, id);
      if (startFloatPermission == null) {
        break missingId;
      }

      return new XpopupApplyFloatPermissionBinding((ConstraintLayout) rootView, closeDialog,
          floatPermissionImage, messageContent, startFloatPermission);
    }
    // This is reached only through a break. For example, if message_content is absent, id still
    // holds its value, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
