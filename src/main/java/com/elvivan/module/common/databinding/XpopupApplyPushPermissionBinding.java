/*
 * Binds the xpopup_apply_push_permission layout to typed fields: a close label, a message label,
 * an image and a start label. inflate creates the tree and hands it to bind. bind looks each view
 * up by id and wraps the root and the four children in one immutable object. A missing child stops
 * construction with a NullPointerException that names the absent id, so an instance never carries
 * a partial set of views.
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

public final class XpopupApplyPushPermissionBinding implements ViewBinding {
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

  public XpopupApplyPushPermissionBinding(@NonNull ConstraintLayout rootView,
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
  public static XpopupApplyPushPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupApplyPushPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_apply_push_permission, parent, false);
    // The caller chooses whether to attach, but the inflater itself never attaches, because
    // attaching would make it return the parent rather than the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupApplyPushPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These checks run in field order: close_dialog, then message_content, push_permission_image
      // and start_push_permission. The exception names the first missing one.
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

      // This constructor is reached only after all four lookups are non-null. The root must also
      // be a ConstraintLayout, or the cast throws.
      return new XpopupApplyPushPermissionBinding((ConstraintLayout) rootView, closeDialog,
          messageContent, pushPermissionImage, startPushPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // After a break, id still holds the id of the failed lookup, so the message names exactly that
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
