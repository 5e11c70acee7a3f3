/*
 * Binds the xpopup_make_failed layout, exposing its ConstraintLayout root, a text view and an
 * image view. Both inflate overloads end in bind, which looks up change_picture and then
 * make_failed_image. bind throws a NullPointerException naming the first one absent.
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

public final class XpopupMakeFailedBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView changePicture;

  @NonNull
  public final AppCompatImageView makeFailedImage;

  public XpopupMakeFailedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView changePicture, @NonNull AppCompatImageView makeFailedImage) {
    this.rootLayout = rootLayout;
    this.changePicture = changePicture;
    this.makeFailedImage = makeFailedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static XpopupMakeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMakeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.xpopup_make_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMakeFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_picture;
      // A view with this id that is not an AppCompatTextView causes ClassCastException here, not
      // the missing-view error.
      AppCompatTextView changePicture = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (changePicture == null) {
        break missingId;
      }

      id = R.id.make_failed_image;
      AppCompatImageView makeFailedImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (makeFailedImage == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new XpopupMakeFailedBinding((ConstraintLayout) rootView, changePicture,
          makeFailedImage);
    }
    // Example: with change_picture present but make_failed_image absent, id is
    // R.id.make_failed_image when the block is left, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
