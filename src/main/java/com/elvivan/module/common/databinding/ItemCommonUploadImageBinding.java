/*
 * Gives typed access to an uploaded-image tile from R.layout.item_common_upload_image: a
 * ConstraintLayout root with a delete view and an ImageFilterView. inflate builds the tree and
 * calls bind. bind looks up both children in that order and throws NullPointerException naming the
 * first ID it cannot find.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * A view binding class for the layout `item_common_upload_image.xml`.
 * 
 */
public final class ItemCommonUploadImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root view instance, same as getRoot().
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final View deleteView;

  @NonNull
  public final ImageFilterView fileImage;

  /**
   * Stores the given views without checks; bind is the path that ensures each one was found under
   * the root.
   */
  public ItemCommonUploadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull View deleteView,
      @NonNull ImageFilterView fileImage) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.deleteView = deleteView;
    this.fileImage = fileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and attaching is done separately so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.item_common_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUploadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout containerView = (ConstraintLayout) rootView;
      id = R.id.delete;
      // deleteView is typed only as View, so any widget carrying the delete ID is accepted.
      View deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.iv_file;
      // The generic result is assigned to ImageFilterView, so a view of another type carrying
      // iv_file throws ClassCastException here.
      ImageFilterView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      return new ItemCommonUploadImageBinding(containerView, containerView, deleteView,
          fileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
