/*
 * Binds the common_recycleview layout, whose root is the recycler view itself, so no child lookup
 * is needed. inflate builds the tree, and bind casts the root and exposes the same object as both
 * rootView and recyclerView.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

import me.charity.core.frame.XRecyclerView;

public final class CommonRecycleviewBinding implements ViewBinding {
  @NonNull
  public final XRecyclerView rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  public CommonRecycleviewBinding(@NonNull XRecyclerView rootView,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public XRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.common_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecycleviewBinding bind(@NonNull View rootView) {
    // With no lookups there is no resource id to report, so a null root is named as rootView in
    // the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    XRecyclerView recyclerView = (XRecyclerView) rootView;

    return new CommonRecycleviewBinding((XRecyclerView) rootView, recyclerView);
  }
}
