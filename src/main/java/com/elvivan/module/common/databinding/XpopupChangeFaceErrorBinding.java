/*
 * Binds the xpopup_change_face_error layout, which has four required children: error_message,
 * xpopup_close and xpopup_title as text views, plus xpopup_error_image as an image. Any inflate
 * call passes the new tree to bind. bind checks the IDs in declaration order and stops at the
 * first one it cannot find, throwing NullPointerException with that ID's resource name. On
 * success, the constructor keeps the root and the four views in final fields for callers to use.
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

public final class XpopupChangeFaceErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView xpopupClose;

  @NonNull
  public final AppCompatImageView xpopupErrorImage;

  @NonNull
  public final AppCompatTextView xpopupTitle;

  public XpopupChangeFaceErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatTextView xpopupClose,
      @NonNull AppCompatImageView xpopupErrorImage, @NonNull AppCompatTextView xpopupTitle) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.xpopupClose = xpopupClose;
    this.xpopupErrorImage = xpopupErrorImage;
    this.xpopupTitle = xpopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below only when asked. That makes a non-null
    // parent a precondition for attachToParent true.
    View root = inflater.inflate(R.layout.xpopup_change_face_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so on break it names the view that was not found. For
    // example, if xpopup_error_image is missing, error_message and xpopup_close were found,
    // xpopup_title is never searched, and the exception names xpopup_error_image.
    missingId: {
      id = R.id.error_message;
      // findChildViewById is generic, so the view is cast to AppCompatTextView on assignment; a
      // view of another class under this ID throws ClassCastException.
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatTextView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      id = R.id.xpopup_error_image;
      AppCompatImageView xpopupErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupErrorImage == null) {
        break missingId;
      }

      id = R.id.xpopup_title;
      AppCompatTextView xpopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpopupTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new XpopupChangeFaceErrorBinding((ConstraintLayout) rootView, errorMessage, xpopupClose,
          xpopupErrorImage, xpopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
