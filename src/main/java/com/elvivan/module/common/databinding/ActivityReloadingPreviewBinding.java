/*
 * Binds the activity_reloading_preview layout, whose root is itself a ViewPager2 with no children
 * looked up by ID, so bind only checks and casts the root. Both rootView and pager end up holding
 * that same object.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.module.common.R;

public final class ActivityReloadingPreviewBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ViewPager2 pager;

  public ActivityReloadingPreviewBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reloading_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingPreviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed since the pager is the root. The cast throws ClassCastException if
    // the inflated root is some other view type.
    ViewPager2 pager = (ViewPager2) rootView;

    return new ActivityReloadingPreviewBinding((ViewPager2) rootView, pager);
  }
}
