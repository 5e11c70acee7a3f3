/*
 * Wraps a layout whose root is a nested scroll view and which exposes no child views, so binding
 * is only a cast of the root. inflate creates the tree detached, optionally adds it to a parent,
 * and returns bind's result.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

import me.charity.core.frame.XNestedScrollView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final XNestedScrollView rootView;

  public FragmentMineBinding(@NonNull XNestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this check is what rejects null; without it, a null
    // would pass the cast and be stored as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not an XNestedScrollView, this cast throws ClassCastException.
    return new FragmentMineBinding((XNestedScrollView) rootView);
  }
}
