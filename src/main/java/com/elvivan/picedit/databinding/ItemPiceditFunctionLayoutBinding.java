/*
 * Binds the item_picedit_function_layout layout, which holds two required TextViews. bind checks
 * item first and then pro_text. It returns a holder only when both are found. Otherwise it throws,
 * naming the first id that was missing.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.picedit.R;

public final class ItemPiceditFunctionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final TextView proText;

  public ItemPiceditFunctionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView item, @NonNull TextView proText) {
    this.rootView = rootView;
    this.item = item;
    this.proText = proText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPiceditFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPiceditFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picedit_function_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPiceditFunctionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides the message: if both views are absent, only item is reported because
      // the break skips the pro_text check.
      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // id is reassigned here so that a failure at this step reports pro_text, not the item id
      // left from the previous step.
      id = R.id.pro_text;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      // The two TextViews are passed in constructor order, item then proText; swapping them would
      // still compile because both have the same type.
      return new ItemPiceditFunctionLayoutBinding((ConstraintLayout) rootView, item, proText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
