/*
 * Wraps the item_common_document_change_result layout in typed fields for a cover image and a name
 * label. The inflate methods build the view tree and pass its root to bind. bind casts the root,
 * finds each required child in a fixed order and builds an instance only when all of them are
 * found. If a child is absent, the exception names the first missing ID.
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

public final class ItemCommonDocumentChangeResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the one root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView nameText;

  public ItemCommonDocumentChangeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView coverView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.coverView = coverView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDocumentChangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the layout's root element are dropped and the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDocumentChangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView attaches the view afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_document_change_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDocumentChangeResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the given view is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The order of lookups fixes the error text: if both iv_cover and tv_name are missing, the
      // message names iv_cover.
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

      return new ItemCommonDocumentChangeResultBinding((ConstraintLayout) rootView, container,
          coverView, nameText);
    }
    // id still holds the ID whose lookup returned null when control gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
