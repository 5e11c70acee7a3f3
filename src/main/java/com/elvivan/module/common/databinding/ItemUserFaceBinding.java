/*
 * Binding for item_user_face: a face image and a plain View with id face_checked under a
 * ConstraintLayout root. bind requires both children and throws, naming the first missing one. The
 * inflate overloads just build the tree and call bind.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.RoundImageView;

public final class ItemUserFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so a view of any class with id face_checked satisfies bind.
   */
  @NonNull
  public final View faceChecked;

  @NonNull
  public final RoundImageView faceImage;

  public ItemUserFaceBinding(@NonNull ConstraintLayout rootView, @NonNull View faceChecked,
      @NonNull RoundImageView faceImage) {
    this.rootView = rootView;
    this.faceChecked = faceChecked;
    this.faceImage = faceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. Attachment is done by addView below when requested, and that
    // call throws if parent is null.
    View root = inflater.inflate(R.layout.item_user_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // face_checked is looked up first, so if both views are missing the error names
      // face_checked.
      id = R.id.face_checked;
      View faceChecked = ViewBindings.findChildViewById(rootView, id);
      if (faceChecked == null) {
        break missingId;
      }

      id = R.id.face_image;
      RoundImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws ClassCastException.
      return new ItemUserFaceBinding((ConstraintLayout) rootView, faceChecked, faceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
