/*
 * Wraps the activity_guide_page layout and exposes its root ConstraintLayout, a BezierBannerDot
 * and a ViewPager2 as final fields. Callers inflate through either overload or pass an existing
 * root to bind. Both inflate overloads end in bind, which either returns a holder with every field
 * set or throws NullPointerException naming the missing view's resource.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.scan.R;
import me.charity.core.frame.tablayout.widget.BezierBannerDot;

import me.charity.core.frame.tablayout.widget.BezierBannerDot;

public final class ActivityGuidePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the ID bd, not under an ID matching the field name.
   */
  @NonNull
  public final BezierBannerDot bannerDot;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityGuidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BezierBannerDot bannerDot, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bannerDot = bannerDot;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root afterwards keeps the returned view the
    // layout root, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The labeled block lets every null check share one error path. Breaking skips the return and
    // lands on the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.bd;
      BezierBannerDot bannerDot = ViewBindings.findChildViewById(rootView, id);
      if (bannerDot == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityGuidePageBinding((ConstraintLayout) rootView, bannerDot, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
