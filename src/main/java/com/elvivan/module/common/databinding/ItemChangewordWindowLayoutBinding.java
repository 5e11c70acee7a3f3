/*
 * Binds item_changeword_window_layout, a ConstraintLayout holding an ImageFilterView and a plain
 * View with id select_image. bind searches for both under the root and either builds the holder or
 * throws naming the first id that was absent. Both inflate overloads funnel into bind.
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

public final class ItemChangewordWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView image;

  /**
   * Typed as plain View, so any widget carrying the select_image id satisfies the lookup.
   */
  @NonNull
  public final View selectImage;

  public ItemChangewordWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView image, @NonNull View selectImage) {
    this.rootView = rootView;
    this.image = image;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangewordWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangewordWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView attaches when attachToParent is true and
    // throws on a null parent.
    View root = inflater.inflate(R.layout.item_changeword_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangewordWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the lookup that returned null: image
    // is checked first, then select_image.
    missingId: {
      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.select_image;
      View selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemChangewordWindowLayoutBinding((ConstraintLayout) rootView, image, selectImage);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
