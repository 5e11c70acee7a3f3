/*
 * Wraps the item_common_document_folder layout in typed fields for a cover image, name and count
 * labels, and a fold check view. The inflate methods build the view tree and pass its root to
 * bind. bind casts the root and looks up the four children in a fixed order. It either builds an
 * instance holding the root twice plus the children, or throws an exception naming the first
 * missing ID.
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

public final class ItemCommonDocumentFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the single root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  /**
   * Typed as plain View, so any view carrying the view_check_fold ID satisfies bind.
   */
  @NonNull
  public final View checkFoldView;

  public ItemCommonDocumentFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView coverView,
      @NonNull TextView nameText, @NonNull TextView countText, @NonNull View checkFoldView) {
    this.rootView = rootView;
    this.container = container;
    this.coverView = coverView;
    this.nameText = nameText;
    this.countText = countText;
    this.checkFoldView = checkFoldView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDocumentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the layout's root element are not applied and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDocumentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters; addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_document_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDocumentFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the given view is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The order of lookups decides the error: with iv_cover found but both tv_num and
      // view_check_fold missing, the message names tv_num.
      id = R.id.iv_cover;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.view_check_fold;
      View checkFoldView = ViewBindings.findChildViewById(rootView, id);
      if (checkFoldView == null) {
        break missingId;
      }

      return new ItemCommonDocumentFolderBinding((ConstraintLayout) rootView, container, coverView,
          nameText, countText, checkFoldView);
    }
    // Reached only through a break, so id holds the first of the four IDs whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
