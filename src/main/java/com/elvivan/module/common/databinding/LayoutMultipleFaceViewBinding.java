/*
 * Binds a ConstraintLayout root holding add and remove image views plus two RoundImageViews,
 * previewFaceImage and userFaceImage. inflate builds the tree from
 * R.layout.layout_multiple_face_view, attaches it only on request and passes it to bind. bind
 * resolves the four children in a fixed order and returns a binding only if every one exists.
 * Otherwise it throws, naming the first missing id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.RoundImageView;

public final class LayoutMultipleFaceViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addFaceImage;

  @NonNull
  public final RoundImageView previewFaceImage;

  @NonNull
  public final AppCompatImageView removeFaceImage;

  @NonNull
  public final RoundImageView userFaceImage;

  /**
   * Arguments are positional, and the two AppCompatImageView and two RoundImageView parameters
   * share types, so swapping them still compiles but binds the wrong views.
   */
  public LayoutMultipleFaceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addFaceImage, @NonNull RoundImageView previewFaceImage,
      @NonNull AppCompatImageView removeFaceImage, @NonNull RoundImageView userFaceImage) {
    this.rootView = rootView;
    this.addFaceImage = addFaceImage;
    this.previewFaceImage = previewFaceImage;
    this.removeFaceImage = removeFaceImage;
    this.userFaceImage = userFaceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipleFaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleFaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params; attachToParent is
    // honoured by the manual addView, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_multiple_face_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleFaceViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that lookup. For example, if
    // remove_face_image is absent, the first two checks pass and the exception names
    // remove_face_image; user_face_image is then never checked.
    missingId: {
      id = R.id.add_face_image;
      AppCompatImageView addFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (addFaceImage == null) {
        break missingId;
      }

      id = R.id.preview_face_image;
      // The view found under this id must be a RoundImageView, or the assignment throws
      // ClassCastException.
      RoundImageView previewFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (previewFaceImage == null) {
        break missingId;
      }

      id = R.id.remove_face_image;
      AppCompatImageView removeFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (removeFaceImage == null) {
        break missingId;
      }

      id = R.id.user_face_image;
      RoundImageView userFaceImage = ViewBindings.findChildViewById(rootView, id);
      if (userFaceImage == null) {
        break missingId;
      }

      // Only reached when all four children were found; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutMultipleFaceViewBinding((ConstraintLayout) rootView, addFaceImage,
          previewFaceImage, removeFaceImage, userFaceImage);
    }
    // The id left by the break is turned into its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
