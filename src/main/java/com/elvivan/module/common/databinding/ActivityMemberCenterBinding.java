/*
 * Gives typed access to every view with an id that the member center screen uses, so callers read
 * fields instead of looking views up one by one. inflate builds the tree from
 * R.layout.activity_member_center and hands its root to bind. bind looks up each of the 25
 * required child views by id, and only if all are found does it pass them, with the root, to the
 * constructor. The first view it cannot find stops binding with a NullPointerException that names
 * that id. Once built, the instance never changes.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.elvivan.module.common.R;
import com.zhpan.bannerview.BannerViewPager;

import me.charity.core.frame.XRecyclerView;

/**
 * Every field is final and set only in the constructor, so a binding always refers to the views of
 * one inflated tree.
 */
public final class ActivityMemberCenterBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind gets it by casting the view it is given, so that view
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  @NonNull
  public final View aliPayView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout consRv;

  @NonNull
  public final AppCompatTextView couponBubble;

  @NonNull
  public final AppCompatTextView couponContent;

  @NonNull
  public final ConstraintLayout couponLayout;

  /**
   * hourTime, minTime and secTime are three separate text views found under hour_time, min_time
   * and sec_time. The binding only holds them and never sets their text.
   */
  @NonNull
  public final AppCompatTextView hourTime;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView memberCenterImage;

  @NonNull
  public final AppCompatImageView memberCommentImage;

  @NonNull
  public final AppCompatImageView memberEquityImage;

  @NonNull
  public final AppCompatTextView minTime;

  @NonNull
  public final ConstraintLayout packageLayout;

  /**
   * This field is typed as the frame library's XRecyclerView, while rvComment is a plain
   * RecyclerView. The view under each id must match its declared class.
   */
  @NonNull
  public final XRecyclerView packageRecyclerView;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final AppCompatTextView secTime;

  @NonNull
  public final AppCompatTextView startPay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewBg;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  @NonNull
  public final View wxPayView;

  public ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aliPay, @NonNull LinearLayoutCompat aliPayLayout,
      @NonNull View aliPayView, @NonNull BannerViewPager banner,
      @NonNull ConstraintLayout consRv, @NonNull AppCompatTextView couponBubble,
      @NonNull AppCompatTextView couponContent, @NonNull ConstraintLayout couponLayout,
      @NonNull AppCompatTextView hourTime, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatImageView memberCenterImage,
      @NonNull AppCompatImageView memberCommentImage,
      @NonNull AppCompatImageView memberEquityImage, @NonNull AppCompatTextView minTime,
      @NonNull ConstraintLayout packageLayout, @NonNull XRecyclerView packageRecyclerView,
      @NonNull AppCompatTextView paymentAgreement, @NonNull RecyclerView rvComment,
      @NonNull AppCompatTextView secTime, @NonNull AppCompatTextView startPay,
      @NonNull TitleBar titleBar, @NonNull View viewBg, @NonNull AppCompatTextView wxPay,
      @NonNull LinearLayoutCompat wxPayLayout, @NonNull View wxPayView) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.aliPayView = aliPayView;
    this.banner = banner;
    this.consRv = consRv;
    this.couponBubble = couponBubble;
    this.couponContent = couponContent;
    this.couponLayout = couponLayout;
    this.hourTime = hourTime;
    this.ivTop = ivTop;
    this.memberCenterImage = memberCenterImage;
    this.memberCommentImage = memberCommentImage;
    this.memberEquityImage = memberEquityImage;
    this.minTime = minTime;
    this.packageLayout = packageLayout;
    this.packageRecyclerView = packageRecyclerView;
    this.paymentAgreement = paymentAgreement;
    this.rvComment = rvComment;
    this.secTime = secTime;
    this.startPay = startPay;
    this.titleBar = titleBar;
    this.viewBg = viewBg;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.wxPayView = wxPayView;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor, as the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent. The caller places it, for example through setContentView.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's layout params, because
   * attachToRoot is passed as false. This way bind always gets the layout's own root rather than
   * the parent, which inflate would return if it attached.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, whether it came from inflate or from
   * somewhere else. Each lookup searches below rootView. The first id that yields null ends the
   * labeled block.
   */
  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that after a break it still holds the id whose lookup
    // failed, and the error message reports that id.
    int id;
    // Breaking out of this label skips the return and reaches the throw. The constructor call at
    // the end is the only normal exit.
    missingId: {
      id = R.id.ali_pay;
      // The generic lookup result is cast to the variable's declared type here. A view of the
      // wrong class under this id fails with ClassCastException, not with the missing-view
      // exception.
      AppCompatTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout;
      LinearLayoutCompat aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.ali_pay_view;
      View aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cons_rv;
      ConstraintLayout consRv = ViewBindings.findChildViewById(rootView, id);
      if (consRv == null) {
        break missingId;
      }

      id = R.id.coupon_bubble;
      AppCompatTextView couponBubble = ViewBindings.findChildViewById(rootView, id);
      if (couponBubble == null) {
        break missingId;
      }

      id = R.id.coupon_content;
      AppCompatTextView couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.hour_time;
      AppCompatTextView hourTime = ViewBindings.findChildViewById(rootView, id);
      if (hourTime == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.member_center_image;
      AppCompatImageView memberCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterImage == null) {
        break missingId;
      }

      id = R.id.member_comment_image;
      AppCompatImageView memberCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (memberCommentImage == null) {
        break missingId;
      }

      id = R.id.member_equity_image;
      AppCompatImageView memberEquityImage = ViewBindings.findChildViewById(rootView, id);
      if (memberEquityImage == null) {
        break missingId;
      }

      id = R.id.min_time;
      AppCompatTextView minTime = ViewBindings.findChildViewById(rootView, id);
      if (minTime == null) {
        break missingId;
      }

      id = R.id.package_layout;
      ConstraintLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.package_recycler_view;
      XRecyclerView packageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packageRecyclerView == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.sec_time;
      AppCompatTextView secTime = ViewBindings.findChildViewById(rootView, id);
      if (secTime == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      AppCompatTextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      LinearLayoutCompat wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay_view;
      View wxPayView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayView == null) {
        break missingId;
      }

      // All 25 lookups succeeded by this point. The cast of rootView throws ClassCastException if
      // the tree's root is not a ConstraintLayout.
      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, aliPay, aliPayLayout,
          aliPayView, banner, consRv, couponBubble, couponContent, couponLayout, hourTime, ivTop,
          memberCenterImage, memberCommentImage, memberEquityImage, minTime, packageLayout,
          packageRecyclerView, paymentAgreement, rvComment, secTime, startPay, titleBar, viewBg,
          wxPay, wxPayLayout, wxPayView);
    }
    // Example: if ali_pay is found but ali_pay_layout is not, id is R.id.ali_pay_layout.
    // getResourceName then returns its full name in package:type/entry form, ending in
    // id/ali_pay_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
