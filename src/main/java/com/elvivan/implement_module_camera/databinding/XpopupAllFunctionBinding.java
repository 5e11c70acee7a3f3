/*
 * Wraps an inflated popup whose root is a ConstraintLayout and gives typed references to its close
 * ImageView and its three RecyclerViews. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id in a fixed order, and either returns a new holder or throws
 * naming the first id it could not find. All fields are final and set only in the private
 * constructor, so a holder never changes once bind returns.
 */
package com.elvivan.implement_module_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_camera.R;

/** Binds xpopup_all_function. Holds close, rv_function, rv_card, rv_hand. */
public final class XpopupAllFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvHand;

  private XpopupAllFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull RecyclerView rvFunction, @NonNull RecyclerView rvCard, @NonNull RecyclerView rvHand) {
    this.rootView = rootView;
    this.close = close;
    this.rvFunction = rvFunction;
    this.rvCard = rvCard;
    this.rvHand = rvHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAllFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAllFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the root takes its layout params from parent but is
    // added by hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.xpopup_all_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAllFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path with id still holding the id that
    // failed. Reaching the return means all four lookups succeeded.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rv_card;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rv_hand;
      RecyclerView rvHand = ViewBindings.findChildViewById(rootView, id);
      if (rvHand == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new XpopupAllFunctionBinding((ConstraintLayout) rootView, close, rvFunction, rvCard, rvHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
