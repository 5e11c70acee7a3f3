/*
 * Wraps a view tree from R.layout.item_draw_ad_preview whose root is a FrameLayout, with no child
 * views looked up. inflate builds the tree, and bind only checks and casts the root, exposing it
 * through both rootView and containerView.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

/**
 * A view binding class for the layout `item_draw_ad_preview.xml`.
 * 
 */
public final class ItemDrawAdPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The root view instance, same as getRoot().
   */
  @NonNull
  public final FrameLayout containerView;

  public ItemDrawAdPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawAdPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawAdPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and the view is not added until the check
    // below.
    View root = inflater.inflate(R.layout.item_draw_ad_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawAdPreviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so this check rejects a null root
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout containerView = (FrameLayout) rootView;

    return new ItemDrawAdPreviewBinding((FrameLayout) rootView, containerView);
  }
}
