/*
 * Gives typed access to a package card from R.layout.item_common_vip_package: a ConstraintLayout
 * root holding a background ConstraintLayout and five text views. inflate builds the tree and
 * calls bind. bind finds the background layout and then each text view by ID, in that order, and
 * throws NullPointerException naming the first one absent. contentLayout and rootView are the same
 * root object, while backgroundLayout is a separate child.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * A view binding class for the layout `item_common_vip_package.xml`.
 * 
 */
public final class ItemCommonVipPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child found under the root by cons_bg, not the root itself.
   */
  @NonNull
  public final ConstraintLayout backgroundLayout;

  /**
   * The root view instance, same as getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView mostSelectText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  /**
   * Expects the root twice, as rootView and as contentLayout, followed by the child views.
   */
  public ItemCommonVipPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView descText, @NonNull TextView mostSelectText, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView oldPriceText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.mostSelectText = mostSelectText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_vip_package, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonVipPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cons_bg;
      // findChildViewById skips the root and searches its children and their descendants, so the
      // root's own ID cannot satisfy cons_bg.
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing cons_bg is reported first, while a root of any
      // other type throws ClassCastException before tv_des is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_des;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_most_select;
      TextView mostSelectText = ViewBindings.findChildViewById(rootView, id);
      if (mostSelectText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // tv_price_old is checked last, so it is named only when every earlier view was found.
      id = R.id.tv_price_old;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      return new ItemCommonVipPackageBinding((ConstraintLayout) rootView, backgroundLayout,
          contentLayout, descText, mostSelectText, nameText, priceText, oldPriceText);
    }
    // The name comes from the resources of the root view, with id still holding the ID whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
