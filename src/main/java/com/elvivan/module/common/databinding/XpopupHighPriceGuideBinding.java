/*
 * Holds typed references to the views of the xpopup_high_price_guide layout so callers can reach
 * them without repeated lookups. Both inflate overloads create the view tree and hand its root to
 * bind, and a caller with an existing tree can call bind directly. bind finds eleven children by
 * id and builds the instance only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and set once, so an
 * instance stays tied to one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupHighPriceGuideBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  @NonNull
  public final View aliPayView;

  @NonNull
  public final AppCompatImageView guideImage;

  @NonNull
  public final AppCompatTextView startPay;

  @NonNull
  public final AppCompatTextView startPayLifetimeCard;

  @NonNull
  public final AppCompatTextView startPayYearCard;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  @NonNull
  public final View wxPayView;

  @NonNull
  public final AppCompatImageView xpopupClose;

  /**
   * Stores the views without checking them; bind is what ensures they all come from the tree under
   * rootLayout.
   */
  public XpopupHighPriceGuideBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView aliPay, @NonNull LinearLayoutCompat aliPayLayout,
      @NonNull View aliPayView, @NonNull AppCompatImageView guideImage,
      @NonNull AppCompatTextView startPay, @NonNull AppCompatTextView startPayLifetimeCard,
      @NonNull AppCompatTextView startPayYearCard, @NonNull AppCompatTextView wxPay,
      @NonNull LinearLayoutCompat wxPayLayout, @NonNull View wxPayView,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootLayout = rootLayout;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.aliPayView = aliPayView;
    this.guideImage = guideImage;
    this.startPay = startPay;
    this.startPayLifetimeCard = startPayLifetimeCard;
    this.startPayYearCard = startPayYearCard;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.wxPayView = wxPayView;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static XpopupHighPriceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupHighPriceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the root is added by addView instead, so parent only supplies
    // layout parameters. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.xpopup_high_price_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupHighPriceGuideBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so after an early exit it names the view that was not
    // found.
    int id;
    // Lookups run in field order and stop at the first null. With both ali_pay and wx_pay absent,
    // only ali_pay is reported.
    missingId: {
      id = R.id.ali_pay;
      // A view with this id but of another type throws ClassCastException here instead of the
      // missing-view error.
      AppCompatTextView aliPay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout;
      LinearLayoutCompat aliPayLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.ali_pay_view;
      // Kept as a plain View, so any widget with this id is accepted.
      View aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.guide_image;
      AppCompatImageView guideImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.start_pay_lifetime_card;
      AppCompatTextView startPayLifetimeCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startPayLifetimeCard == null) {
        break missingId;
      }

      id = R.id.start_pay_year_card;
      AppCompatTextView startPayYearCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startPayYearCard == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      AppCompatTextView wxPay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      LinearLayoutCompat wxPayLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay_view;
      View wxPayView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayView == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the root cast requires a ConstraintLayout at the
      // top of the layout.
      return new XpopupHighPriceGuideBinding((ConstraintLayout) rootView, aliPay, aliPayLayout,
          aliPayView, guideImage, startPay, startPayLifetimeCard, startPayYearCard, wxPay,
          wxPayLayout, wxPayView, xpopupClose);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
