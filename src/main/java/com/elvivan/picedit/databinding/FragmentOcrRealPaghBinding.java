/*
 * Binds a fragment_ocr_real_pagh view tree to a ShadowLayout and a RecyclerView. inflate creates
 * the tree and passes it to bind. bind looks up both ids before building the instance, so the
 * binding either comes back with both views or throws naming the first id it could not find.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.picedit.R;
import com.lihang.ShadowLayout;

public final class FragmentOcrRealPaghBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field shares its type's name, so within this class a bare ShadowLayout in an expression
   * means a variable; reach the class's static members through its full name.
   */
  @NonNull
  public final ShadowLayout ShadowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentOcrRealPaghBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout ShadowLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ShadowLayout = ShadowLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrRealPaghBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrRealPaghBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent to inflate but attaching by hand keeps the returned view equal to the
    // layout root while still giving it the parent's layout params.
    View root = inflater.inflate(R.layout.fragment_ocr_real_pagh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrRealPaghBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The same id constant is used by the other bindings; lookup is limited to this tree, so
      // another layout's ShadowLayout is never matched.
      id = R.id.ShadowLayout;
      ShadowLayout ShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShadowLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A non-ConstraintLayout root causes a ClassCastException here instead of the missing-view
      // error.
      return new FragmentOcrRealPaghBinding((ConstraintLayout) rootView, ShadowLayout, recyclerView);
    }
    // id holds the last id tried, which is the missing one, since only a failed check exits the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
