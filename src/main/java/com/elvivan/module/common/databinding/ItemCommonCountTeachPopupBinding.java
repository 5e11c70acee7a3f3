/*
 * Wraps the item_common_count_teach_popup layout in typed fields. The inflate methods build the
 * view tree and hand its root to bind, which looks up the single required image child and builds
 * an instance from the root, the same root again as container, and that child. A missing child
 * ends in an exception instead of a null field.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class ItemCommonCountTeachPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one root view for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  public ItemCommonCountTeachPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCountTeachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root element do not become layout
    // parameters, and the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCountTeachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; addView then
    // attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_count_teach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCountTeachPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the view passed in is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemCommonCountTeachPopupBinding((ConstraintLayout) rootView, container,
          imageView);
    }
    // Reached only through the break, so id still holds the image ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
