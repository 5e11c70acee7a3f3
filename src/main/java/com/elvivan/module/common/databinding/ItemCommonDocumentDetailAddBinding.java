/*
 * Wraps the item_common_document_detail_add layout, whose only required child is an add icon. The
 * inflate methods build the view tree and pass its root to bind. bind casts the root, looks up the
 * icon, and either returns an instance holding the root twice plus the icon, or throws with the
 * missing ID's resource name.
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

public final class ItemCommonDocumentDetailAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind passes a single root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView addIcon;

  public ItemCommonDocumentDetailAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView addIcon) {
    this.rootView = rootView;
    this.container = container;
    this.addIcon = addIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDocumentDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the layout's root element are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDocumentDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout parameters; attaching through addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_document_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDocumentDetailAddBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before the icon
      // is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_add;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      return new ItemCommonDocumentDetailAddBinding((ConstraintLayout) rootView, container,
          addIcon);
    }
    // Only the break leads here, so id is iv_add, the one ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
