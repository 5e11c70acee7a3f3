package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.elvivan.scan.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityCountDemoImageBinding implements ViewBinding {
  /**
   * The layout's root. Unlike the other fields it is not found by ID; it is the view handed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consPreview;

  @NonNull
  public final BannerViewPager homeBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPreview;

  public ActivityCountDemoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consPreview,
      @NonNull BannerViewPager homeBanner, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView tvComplete, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consPreview = consPreview;
    this.homeBanner = homeBanner;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvComplete = tvComplete;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountDemoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, for callers that set the root as content or add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountDemoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_count_demo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountDemoImageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was absent.
    // With cons_bottom and cons_preview present but home_banner missing, the message names
    // home_banner.
    int id;
    missingId: {
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_preview;
      ConstraintLayout consPreview = ViewBindings.findChildViewById(rootView, id);
      if (consPreview == null) {
        break missingId;
      }

      id = R.id.home_banner;
      BannerViewPager homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two ConstraintLayout and two TextView
      // parameters share types, so a swap would still compile.
      return new ActivityCountDemoImageBinding((ConstraintLayout) rootView, consBottom, consPreview,
          homeBanner, recyclerView, titleBar, tvComplete, tvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
