/*
 * Binds the activity_reloading_picture_make_success layout and keeps references to two images, one
 * named faceImage and one named imageWatermark, the image named pageFinish and the text view named
 * saveImage. Both inflate overloads build the root and delegate to bind. bind resolves the four
 * children in a fixed order. It either returns a complete binding or throws, naming the first
 * missing ID.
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

public final class ActivityReloadingPictureMakeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView faceImage;

  @NonNull
  public final AppCompatImageView imageWatermark;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView saveImage;

  public ActivityReloadingPictureMakeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView faceImage, @NonNull AppCompatImageView imageWatermark,
      @NonNull AppCompatImageView pageFinish, @NonNull AppCompatTextView saveImage) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.imageWatermark = imageWatermark;
    this.pageFinish = pageFinish;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadingPictureMakeSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; getRoot must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingPictureMakeSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_reloading_picture_make_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingPictureMakeSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If both image_watermark and save_image were absent, the break at image_watermark fires
    // first, so the message names only that ID. Once that view exists, bind would next report
    // save_image.
    missingId: {
      id = R.id.face_image;
      AppCompatImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.image_watermark;
      AppCompatImageView imageWatermark = ViewBindings.findChildViewById(rootView, id);
      if (imageWatermark == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.save_image;
      AppCompatTextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityReloadingPictureMakeSuccessBinding((ConstraintLayout) rootView, faceImage,
          imageWatermark, pageFinish, saveImage);
    }
    // id still holds the ID whose lookup returned null, and it is resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
