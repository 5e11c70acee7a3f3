/*
 * Inflates or wraps the item_picedit_function_muti_layout layout and finds its text view and
 * pro_logo image once for callers. The root is private and reachable only through getRoot. The
 * constructor is also private, so bind is the only way to create an instance.
 */
package com.elvivan.picedit.databinding;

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

import com.elvivan.picedit.R;

/** Binds item_picedit_function_muti_layout. Holds text, pro_logo. */
public final class ItemPiceditFunctionMutiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView proLogo;

  private ItemPiceditFunctionMutiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull ImageView proLogo) {
    this.rootView = rootView;
    this.text = text;
    this.proLogo = proLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPiceditFunctionMutiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPiceditFunctionMutiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so the binding's root
    // is the item itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picedit_function_muti_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPiceditFunctionMutiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the block with id still set to it, so the exception names that
    // resource.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.pro_logo;
      ImageView proLogo = ViewBindings.findChildViewById(rootView, id);
      if (proLogo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemPiceditFunctionMutiLayoutBinding((ConstraintLayout) rootView, text, proLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
