/*
 * Wraps R.layout.item_face_more_tab, whose whole tree is one AppCompatTextView, so there are no
 * children to look up. inflate builds the view, and bind checks and casts the root, exposing it
 * through rootView, containerView and getRoot.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

/**
 * A view binding class for the layout `item_face_more_tab.xml`.
 * 
 */
public final class ItemFaceMoreTabBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * The root view instance, same as getRoot().
   */
  @NonNull
  public final AppCompatTextView containerView;

  public ItemFaceMoreTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceMoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceMoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The text view is inflated unattached, and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_face_more_tab, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceMoreTabBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast cleanly and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppCompatTextView throws ClassCastException here.
    AppCompatTextView containerView = (AppCompatTextView) rootView;

    return new ItemFaceMoreTabBinding((AppCompatTextView) rootView, containerView);
  }
}
