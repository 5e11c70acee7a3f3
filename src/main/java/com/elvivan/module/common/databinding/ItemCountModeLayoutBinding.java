/*
 * Gives typed access to a row from R.layout.item_count_mode_layout: an ImageFilterView, two text
 * views and a select view under a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind requires all four children by ID, in the order imageView, selectText, selectView, title,
 * and throws NullPointerException naming the first missing one.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * A view binding class for the layout `item_count_mode_layout.xml`.
 * 
 */
public final class ItemCountModeLayoutBinding implements ViewBinding {
  /**
   * The only reference to the root, since this binding has no containerView alias.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final View selectView;

  @NonNull
  public final TextView titleText;

  public ItemCountModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageView, @NonNull TextView selectText, @NonNull View selectView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectText = selectText;
    this.selectView = selectView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller must add getRoot() to a container if it needs to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_count_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // The generic lookup is assigned to ImageFilterView, so a plain view carrying this ID throws
      // ClassCastException rather than the missing-ID error.
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The field is titleText but the ID looked up is title, so the message names title when it
      // is absent.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemCountModeLayoutBinding((ConstraintLayout) rootView, imageView, selectText,
          selectView, titleText);
    }
    // Reached only by a break out of the labeled block, never by falling through, since the block
    // ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
