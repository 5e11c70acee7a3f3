/*
 * Binds the xpop_layout_color layout: a ConstraintLayout root with clothes, save and share
 * buttons, a color RecyclerView and a top text view. inflate creates the tree and passes its root
 * to bind. bind resolves each child by id in a fixed order and returns a binding holding all five,
 * or throws naming the first id not found.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;

public final class XpopLayoutColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clothesButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final AppCompatTextView shareButton;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final TextView topView;

  public XpopLayoutColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clothesButton, @NonNull TextView saveButton,
      @NonNull AppCompatTextView shareButton, @NonNull RecyclerView colorRecyclerView,
      @NonNull TextView topView) {
    this.rootView = rootView;
    this.clothesButton = clothesButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.colorRecyclerView = colorRecyclerView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopLayoutColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopLayoutColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true, so a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.xpop_layout_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopLayoutColorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run clothes, save, share, color list, top; a null result breaks straight to the
    // throw with id set to that child's id.
    missingId: {
      id = R.id.btn_clothes;
      TextView clothesButton = ViewBindings.findChildViewById(rootView, id);
      if (clothesButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_share;
      // shareButton is typed AppCompatTextView while the other two buttons are TextView, so
      // btn_share must be an AppCompatTextView or a subclass, or the assignment throws
      // ClassCastException.
      AppCompatTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.recyclerView_color;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Here view_top must be a TextView; the generic result is cast on assignment, so a different
      // view type throws ClassCastException rather than breaking to the missing-view error.
      TextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new XpopLayoutColorBinding((ConstraintLayout) rootView, clothesButton, saveButton,
          shareButton, colorRecyclerView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
