/*
 * Gives typed access to one entry from R.layout.item_common_vip_equity: an image and three text
 * views under a ConstraintLayout root. inflate builds the tree and calls bind, which requires all
 * four children by ID and throws NullPointerException naming the first missing one. The root is
 * held only in rootView, with no second alias field.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * A view binding class for the layout `item_common_vip_equity.xml`.
 * 
 */
public final class ItemCommonVipEquityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView nameText;

  /**
   * Takes the root first, then the children in the same order bind finds them.
   */
  public ItemCommonVipEquityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView descText, @NonNull TextView jobText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.descText = descText;
    this.jobText = jobText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonVipEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it without attaching it.
    View root = inflater.inflate(R.layout.item_common_vip_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonVipEquityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order image, tv_des, tv_job, tv_name, and the first null stops the
      // block with id left on that ID.
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new ItemCommonVipEquityBinding((ConstraintLayout) rootView, imageView, descText,
          jobText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
