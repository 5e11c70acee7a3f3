/*
 * Gives typed access to a list row built from R.layout.item_common_fold_merge: a ConstraintLayout
 * root holding a cover image, three text views and a check view. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by ID and either constructs the binding or
 * throws, naming the first ID it could not find.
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
 * A view binding class for the layout `item_common_fold_merge.xml`.
 * 
 */
public final class ItemCommonFoldMergeBinding implements ViewBinding {
  /**
   * bind passes the same root object here and to containerView, so both fields and getRoot refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root view instance, same as getRoot().
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View checkView;

  public ItemCommonFoldMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView coverImage,
      @NonNull TextView nameText, @NonNull TextView numText, @NonNull TextView timeText,
      @NonNull View checkView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.numText = numText;
    this.timeText = timeText;
    this.checkView = checkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFoldMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFoldMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and the view
    // is added at most once, below.
    View root = inflater.inflate(R.layout.item_common_fold_merge, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFoldMergeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing ID. If tv_num is absent,
    // the block exits right after tv_name succeeds and the message names tv_num.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-ID error.
      ConstraintLayout containerView = (ConstraintLayout) rootView;
      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_check;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      return new ItemCommonFoldMergeBinding(containerView, containerView, coverImage,
          nameText, numText, timeText, checkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
