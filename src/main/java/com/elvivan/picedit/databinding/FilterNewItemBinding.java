/*
 * Gives typed, final references to the views of the filter_new_item layout: a ConstraintLayout
 * root with image, imgFreeUse, imgVipLogo, padView and text. The two inflate overloads differ only
 * in whether a parent is given, and both hand the inflated root to bind. bind resolves five child
 * IDs, with img_free_use and img_vip_logo typed as AppCompatImageView. It either returns an
 * instance with every field non-null or throws a NullPointerException naming the missing ID.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.picedit.R;

public final class FilterNewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView imgFreeUse;

  @NonNull
  public final AppCompatImageView imgVipLogo;

  @NonNull
  public final View padView;

  @NonNull
  public final TextView text;

  public FilterNewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatImageView imgFreeUse, @NonNull AppCompatImageView imgVipLogo,
      @NonNull View padView, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.imgFreeUse = imgFreeUse;
    this.imgVipLogo = imgVipLogo;
    this.padView = padView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout parameters, and the
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.filter_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterNewItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image, img_free_use, img_vip_logo, pad_view, text, and the block is left at
    // the first null. If both img_free_use and text are absent, the message names only
    // img_free_use.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_free_use;
      // findChildViewById returns its result through a generic type, so the type check happens at
      // this assignment; a plain ImageView under this ID fails here with ClassCastException.
      AppCompatImageView imgFreeUse = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeUse == null) {
        break missingId;
      }

      id = R.id.img_vip_logo;
      AppCompatImageView imgVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgVipLogo == null) {
        break missingId;
      }

      id = R.id.pad_view;
      View padView = ViewBindings.findChildViewById(rootView, id);
      if (padView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FilterNewItemBinding((ConstraintLayout) rootView, image, imgFreeUse, imgVipLogo,
          padView, text);
    }
    // Reached only after a break. getResourceName turns the missing ID into its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
