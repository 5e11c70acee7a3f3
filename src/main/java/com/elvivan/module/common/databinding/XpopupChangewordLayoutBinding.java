/*
 * Keeps direct references to the six child views of the change-word popup layout, so callers do
 * not repeat view lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind resolves the children in a fixed order and builds the instance, and the constructor only
 * stores what bind found. getRoot returns the top ConstraintLayout so a caller can place it in a
 * popup or container.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupChangewordLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView beginChange;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView des;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView title;

  public XpopupChangewordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beginChange, @NonNull ImageView close, @NonNull TextView des,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.beginChange = beginChange;
    this.close = close;
    this.des = des;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangewordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no LayoutParams from a container, and the
    // caller must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangewordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params; the next step does the attaching and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.xpopup_changeword_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangewordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view, and the return at the end of the block is reached only when all six views are found.
    missingId: {
      id = R.id.begin_change;
      TextView beginChange = ViewBindings.findChildViewById(rootView, id);
      if (beginChange == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new XpopupChangewordLayoutBinding((ConstraintLayout) rootView, beginChange, close, des,
          recyclerView, selectAll, title);
    }
    // For example, if begin_change is found but close is not, id still holds R.id.close, and its
    // full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
