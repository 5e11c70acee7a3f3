/*
 * Binds pop_upload_img, a ConstraintLayout root with two ImageViews, iv_popup and iv_close.
 * inflate builds the tree detached, attaches it only on request, and passes it to bind, which
 * looks the two ids up in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

/** Binds pop_upload_img. Holds iv_popup, iv_close. */
public final class PopUploadImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final ImageView ivClose;

  private PopUploadImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPopup, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivPopup = ivPopup;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pop_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUploadImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_popup is checked before iv_close, so if both were missing only iv_popup would be
      // reported.
      id = R.id.iv_popup;
      ImageView ivPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      // id is updated before this lookup, so a miss here names iv_close in the message below.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast fails with ClassCastException on
      // any other root type.
      return new PopUploadImgBinding((ConstraintLayout) rootView, ivPopup, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
