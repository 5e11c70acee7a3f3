package com.elvivan.scan.databinding;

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

import com.elvivan.scan.R;

public final class ActivityEffectPictureMakeResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageWatermark;

  @NonNull
  public final AppCompatImageView photoStyleImage;

  @NonNull
  public final AppCompatTextView saveImage;

  public ActivityEffectPictureMakeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageWatermark, @NonNull AppCompatImageView photoStyleImage,
      @NonNull AppCompatTextView saveImage) {
    this.rootView = rootView;
    this.imageWatermark = imageWatermark;
    this.photoStyleImage = photoStyleImage;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectPictureMakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectPictureMakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the inflater only uses parent for layout
    // params. Attaching is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_effect_picture_make_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectPictureMakeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_watermark;
      AppCompatImageView imageWatermark = ViewBindings.findChildViewById(rootView, id);
      if (imageWatermark == null) {
        break missingId;
      }

      id = R.id.photo_style_image;
      AppCompatImageView photoStyleImage = ViewBindings.findChildViewById(rootView, id);
      if (photoStyleImage == null) {
        break missingId;
      }

      id = R.id.save_image;
      AppCompatTextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      // imageWatermark and photoStyleImage share a type, so their order here must match the
      // constructor's or the fields would hold each other's view.
      return new ActivityEffectPictureMakeResultBinding((ConstraintLayout) rootView, imageWatermark,
          photoStyleImage, saveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
