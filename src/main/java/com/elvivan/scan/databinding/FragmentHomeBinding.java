/*
 * Binds the views of the fragment_home layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both routes end in bind, which finds each of the
 * seventeen required child views by id and hands them, with the root, to the constructor. If any
 * of them is missing, bind throws instead of returning a partly filled binding, so every field of
 * an instance that exists is non-null.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.zhpan.bannerview.BannerViewPager;

import me.charity.core.frame.XNestedScrollView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's root element must be one or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final ConstraintLayout consCategory;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivScanCount;

  @NonNull
  public final ImageView ivScanMeasure;

  @NonNull
  public final ImageView ivScanMeasurePic;

  @NonNull
  public final ImageView ivScanMeasureSquare;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvFeature;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView txtMoreTool;

  @NonNull
  public final AppCompatTextView txtTitleTool;

  @NonNull
  public final View viewBackgroundBottom;

  @NonNull
  public final View viewBottomWhite;

  @NonNull
  public final View viewLine;

  /**
   * Stores each reference exactly as passed and checks none of them; bind is the path that makes
   * every argument non-null and taken from the same inflated tree.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerViewPager, @NonNull ConstraintLayout consCategory,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivScanCount,
      @NonNull ImageView ivScanMeasure, @NonNull ImageView ivScanMeasurePic,
      @NonNull ImageView ivScanMeasureSquare, @NonNull ImageView ivTopLeft,
      @NonNull ImageView ivVip, @NonNull RecyclerView rvFeature,
      @NonNull RecyclerView rvRecommend, @NonNull XNestedScrollView scrollView,
      @NonNull AppCompatTextView txtMoreTool, @NonNull AppCompatTextView txtTitleTool,
      @NonNull View viewBackgroundBottom, @NonNull View viewBottomWhite, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.consCategory = consCategory;
    this.consTop = consTop;
    this.ivScanCount = ivScanCount;
    this.ivScanMeasure = ivScanMeasure;
    this.ivScanMeasurePic = ivScanMeasurePic;
    this.ivScanMeasureSquare = ivScanMeasureSquare;
    this.ivTopLeft = ivTopLeft;
    this.ivVip = ivVip;
    this.rvFeature = rvFeature;
    this.rvRecommend = rvRecommend;
    this.scrollView = scrollView;
    this.txtMoreTool = txtMoreTool;
    this.txtTitleTool = txtTitleTool;
    this.viewBackgroundBottom = viewBackgroundBottom;
    this.viewBottomWhite = viewBottomWhite;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root, under which every other field of this binding sits.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; same as
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind expects; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done here by hand, so attachToParent true needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each break leaves the block with id still set to the lookup that failed; the return inside
    // is reached only when every lookup succeeds, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in the alphabetical order of the id names and stop at the first miss. For
      // example, with both cons_top and iv_vip absent, bind breaks at cons_top and only that id
      // appears in the message.
      id = R.id.banner_view_pager;
      // The result is assigned to a typed local, so a view of another class under this id raises
      // ClassCastException here rather than the missing-view error.
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.cons_category;
      ConstraintLayout consCategory = ViewBindings.findChildViewById(rootView, id);
      if (consCategory == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_scan_count;
      ImageView ivScanCount = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCount == null) {
        break missingId;
      }

      id = R.id.iv_scan_measure;
      ImageView ivScanMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMeasure == null) {
        break missingId;
      }

      id = R.id.iv_scan_measure_pic;
      ImageView ivScanMeasurePic = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMeasurePic == null) {
        break missingId;
      }

      id = R.id.iv_scan_measure_square;
      ImageView ivScanMeasureSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMeasureSquare == null) {
        break missingId;
      }

      id = R.id.iv_top_left;
      ImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvFeature == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      XNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_more_tool;
      AppCompatTextView txtMoreTool = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTool == null) {
        break missingId;
      }

      id = R.id.txt_title_tool;
      AppCompatTextView txtTitleTool = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTool == null) {
        break missingId;
      }

      id = R.id.view_background_bottom;
      View viewBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.view_bottom_white;
      View viewBottomWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomWhite == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order has to match the constructor's parameter order, because several
      // neighbours share a type and a swap would still compile.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerViewPager, consCategory,
          consTop, ivScanCount, ivScanMeasure, ivScanMeasurePic, ivScanMeasureSquare, ivTopLeft,
          ivVip, rvFeature, rvRecommend, scrollView, txtMoreTool, txtTitleTool, viewBackgroundBottom,
          viewBottomWhite, viewLine);
    }
    // Turns the numeric id into its full resource name, such as com.elvivan.scan:id/cons_top, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
