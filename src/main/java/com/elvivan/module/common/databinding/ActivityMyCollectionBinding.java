/*
 * Binds the collection screen's layout. inflate builds R.layout.activity_my_collection and hands
 * its root to bind. bind requires five child views: two images, a title container, a tab strip and
 * a ViewPager2. It returns them with the root, or throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.module.common.R;

import me.charity.core.frame.tablayout.SlidingTabLayout;

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView collectionImage;

  @NonNull
  public final AppCompatImageView pageFinish;

  /**
   * SlidingTabLayout comes from the frame library. The binding only stores it and does not link it
   * to viewPager, so pairing the tabs with pages is left to callers.
   */
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The field name differs from its id. bind finds this view under R.id.view_pager2, so renaming
   * the id in the layout has to be matched there.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMyCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView collectionImage, @NonNull AppCompatImageView pageFinish,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.collectionImage = collectionImage;
    this.pageFinish = pageFinish;
    this.slidingTabLayout = slidingTabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the layout itself. With attachToParent
    // set, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. Example: if collection_image and page_finish are found but
    // sliding_tab_layout is not, the break leaves id as R.id.sliding_tab_layout, and that name is
    // reported.
    missingId: {
      id = R.id.collection_image;
      AppCompatImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five lookups succeeded. rootView must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityMyCollectionBinding((ConstraintLayout) rootView, collectionImage,
          pageFinish, slidingTabLayout, titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
