/*
 * Binds the imagecrop_viewpager_item layout, whose single required child is a CropImageView.
 * inflate creates the tree and hands it to bind. bind returns a holder for the root and the crop
 * view, or throws if that view is absent. One binding exists per inflated item and holds no other
 * state.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.CropImageView;
import com.elvivan.picedit.R;

public final class ImagecropViewpagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImage;

  public ImagecropViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImage) {
    this.rootView = rootView;
    this.cropImage = cropImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagecropViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagecropViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the attach step below runs at
    // most once and only when asked.
    View root = inflater.inflate(R.layout.imagecrop_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagecropViewpagerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cropimage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ImagecropViewpagerItemBinding((ConstraintLayout) rootView, cropImage);
    }
    // getResourceName yields the package:type/entry form, so a missing crop view is reported with
    // a name ending in id/cropimage rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
