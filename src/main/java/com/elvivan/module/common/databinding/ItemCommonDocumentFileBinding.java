/*
 * Wraps the item_common_document_file layout in typed fields for a cover image, four text labels
 * and a check view. The inflate methods build the view tree and pass its root to bind. bind casts
 * the root and looks up the six children in a fixed order, breaking out at the first null. It
 * returns an instance only when all six are present; otherwise it throws an exception naming the
 * ID that failed.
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

public final class ItemCommonDocumentFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView foldTypeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as plain View, so bind accepts any view type carrying the view_check ID.
   */
  @NonNull
  public final View checkView;

  public ItemCommonDocumentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView coverView,
      @NonNull TextView foldTypeText, @NonNull TextView nameText, @NonNull TextView countText,
      @NonNull TextView timeText, @NonNull View checkView) {
    this.rootView = rootView;
    this.container = container;
    this.coverView = coverView;
    this.foldTypeText = foldTypeText;
    this.nameText = nameText;
    this.countText = countText;
    this.timeText = timeText;
    this.checkView = checkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDocumentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the layout's root element are dropped and the
    // caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDocumentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; addView attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_document_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDocumentFileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The six lookups run in a fixed order and stop at the first null. For example, with tv_name
      // and tv_time both missing, the message names tv_name, and tv_num, tv_time and view_check
      // are never searched.
      id = R.id.iv_cover;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_fold_type;
      TextView foldTypeText = ViewBindings.findChildViewById(rootView, id);
      if (foldTypeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The tv_num child is exposed as countText.
      id = R.id.tv_num;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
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

      return new ItemCommonDocumentFileBinding((ConstraintLayout) rootView, container, coverView,
          foldTypeText, nameText, countText, timeText, checkView);
    }
    // Because id is assigned before each lookup, it holds exactly the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
