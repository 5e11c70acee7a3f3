/*
 * Binds the fragment_ocr_bit layout, whose single required child is a CropImageView from the
 * common widget package, under a ConstraintLayout root. Both inflate overloads pass through bind,
 * which either returns a filled instance or throws.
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

public final class FragmentOcrBitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImage;

  public FragmentOcrBitBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOcrBitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrBitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so with attachToParent false or parent null the root
    // comes back detached.
    View root = inflater.inflate(R.layout.fragment_ocr_bit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrBitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID is all lower case, cropimage, while the field is cropImage; the lookup
      // depends only on the ID.
      id = R.id.cropimage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      return new FragmentOcrBitBinding((ConstraintLayout) rootView, cropImage);
    }
    // Reached only when no cropimage child exists; the message carries that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
