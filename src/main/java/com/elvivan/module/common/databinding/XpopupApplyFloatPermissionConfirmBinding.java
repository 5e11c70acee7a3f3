/*
 * Gives typed access to the views of the xpopup_apply_float_permission_confirm layout. Its view
 * ids and field types are the same as in the non-confirm float binding. Instances come from
 * inflate, which feeds the freshly built tree into bind, or from bind alone on a tree built
 * elsewhere. Because bind throws unless all four children resolve, callers can use every field
 * without null checks.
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

public final class XpopupApplyFloatPermissionConfirmBinding implements ViewBinding {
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

  public XpopupApplyFloatPermissionConfirmBinding(@NonNull ConstraintLayout rootView,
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
  public static XpopupApplyFloatPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to size layout params against, and the returned
    // root is left unattached. The caller must add it to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupApplyFloatPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_apply_float_permission_confirm, parent, false);
    // Attaching here instead of inside the inflater keeps the return value the layout's own root,
    // which bind needs as its argument.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupApplyFloatPermissionConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first null, so a tree missing several
      // views reports only close_dialog if that one is absent.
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

      // The cast expects the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all the child lookups have succeeded.
      return new XpopupApplyFloatPermissionConfirmBinding((ConstraintLayout) rootView, closeDialog,
          floatPermissionImage, messageContent, startFloatPermission);
    }
    // getResourceName turns the failing int id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
