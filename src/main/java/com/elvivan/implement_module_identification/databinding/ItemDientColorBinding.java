/*
 * Holds the views of the item_dient_color layout, whose root is itself the only image, so rootView
 * and image are one object; inflate builds the layout and hands its root to bind, which checks and
 * casts it.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_identification.R;

public final class ItemDientColorBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView rootView;

  @NonNull
  public final ImageFilterView image;

  public ItemDientColorBinding(@NonNull ImageFilterView rootView, @NonNull ImageFilterView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDientColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDientColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached here, so the inflater can take layout params from the
    // parent while still returning the root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dient_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDientColorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image, so no child lookup is done; a root that is not an ImageFilterView
    // throws ClassCastException here.
    ImageFilterView image = (ImageFilterView) rootView;

    return new ItemDientColorBinding((ImageFilterView) rootView, image);
  }
}
