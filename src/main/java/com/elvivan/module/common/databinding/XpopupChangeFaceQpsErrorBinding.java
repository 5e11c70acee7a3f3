/*
 * Binds the xpopup_change_face_qps_error layout: an image under qps_error_image and a text view
 * under xpopup_close. Both are required, and both inflate overloads pass through bind, which
 * checks them in that order before wrapping them with the ConstraintLayout root.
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

public final class XpopupChangeFaceQpsErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView qpsErrorImage;

  @NonNull
  public final AppCompatTextView xpopupClose;

  public XpopupChangeFaceQpsErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView qpsErrorImage, @NonNull AppCompatTextView xpopupClose) {
    this.rootView = rootView;
    this.qpsErrorImage = qpsErrorImage;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceQpsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent and therefore no container layout params, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceQpsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the addView call below does that instead. This
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xpopup_change_face_qps_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceQpsErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so the exception after a break names the view that was
    // not found. For example, if qps_error_image is absent, xpopup_close is never looked up.
    missingId: {
      id = R.id.qps_error_image;
      AppCompatImageView qpsErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (qpsErrorImage == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatTextView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new XpopupChangeFaceQpsErrorBinding((ConstraintLayout) rootView, qpsErrorImage,
          xpopupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
