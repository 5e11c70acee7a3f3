/*
 * Wraps the item_common_document_detail_select layout in typed fields for a file icon, a name
 * label, a background view and a check view. The inflate methods build the view tree and pass its
 * root to bind. bind casts the root and looks up the four children in a fixed order, stopping at
 * the first one that is absent. It then either builds an instance or throws an exception naming
 * that ID.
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

public final class ItemCommonDocumentDetailSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind passes a single root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageFilterView fileIcon;

  @NonNull
  public final TextView nameText;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View checkView;

  public ItemCommonDocumentDetailSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageFilterView fileIcon,
      @NonNull TextView nameText, @NonNull View backgroundView, @NonNull View checkView) {
    this.rootView = rootView;
    this.container = container;
    this.fileIcon = fileIcon;
    this.nameText = nameText;
    this.backgroundView = backgroundView;
    this.checkView = checkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDocumentDetailSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root element are not turned into layout
    // parameters, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDocumentDetailSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_document_detail_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDocumentDetailSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the view passed in is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_file;
      ImageFilterView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // view_bg and view_check are stored as plain View, so any widget type with those IDs
      // satisfies the check.
      id = R.id.view_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // With the first three lookups found and view_check missing, the message names view_check.
      // If tv_name were also missing, only tv_name would be reported.
      id = R.id.view_check;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      return new ItemCommonDocumentDetailSelectBinding((ConstraintLayout) rootView, container,
          fileIcon, nameText, backgroundView, checkView);
    }
    // id still holds the failing ID here, because each assignment comes before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
