/*
 * View binding for activity_count_model_list: a ConstraintLayout root holding a SlidingTabLayout
 * and a ViewPager2. inflate builds the tree and bind finds both children by id. bind then returns
 * the binding, or throws naming the first id not found.
 */
package com.elvivan.autocount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.autocount.R;

import me.charity.core.frame.tablayout.SlidingTabLayout;

public final class ActivityCountModelListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Tab strip from the core frame library, bound to R.id.mSlidingTabLayout.
   */
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * AndroidX ViewPager2, bound to R.id.mViewPager2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityCountModelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; it is added to parent only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_count_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountModelListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The tab layout is checked first, so if both children are missing the message names
      // mSlidingTabLayout.
      id = R.id.mSlidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout.
      return new ActivityCountModelListBinding((ConstraintLayout) rootView, slidingTabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
