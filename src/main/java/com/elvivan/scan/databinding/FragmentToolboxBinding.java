/*
 * Wraps the fragment_toolbox layout, whose root view is itself a RecyclerView, so both fields
 * refer to the same object. Each inflate overload leads into bind, which only checks for null and
 * casts the root.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.R;

/**
 * 这个类将持有一个对 {@link RecyclerView} 对象的引用用作它的
 * {@linkplain #getRoot() 根视图}
 */
public final class FragmentToolboxBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentToolboxBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps the parent's layout params and returns the
    // inflated root rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_toolbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolboxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the list itself. A root of any other type
    // throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentToolboxBinding((RecyclerView) rootView, recyclerView);
  }
}
