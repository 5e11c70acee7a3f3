/*
 * Holds typed references to the views of the xpopup_high_price_guidance_center layout: a
 * ConstraintLayout root with two pay rows (aliPayLayout, wxPayLayout) and their texts, a
 * countDownText, a guide image, the startPay and startPayLifetimeCard texts, and a close image.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both routes end in bind, which finds each child by id and fails at once
 * if any is absent. Every field is final and set once in the constructor, so rebuilding the view
 * tree needs a new binding.
 */
package com.elvivan.implement_module_function.databinding;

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

import com.elvivan.implement_module_function.R;

public final class XpopupHighPriceGuidanceCenterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  @NonNull
  public final AppCompatTextView countDownText;

  @NonNull
  public final AppCompatImageView guideImage;

  @NonNull
  public final AppCompatTextView startPay;

  @NonNull
  public final AppCompatTextView startPayLifetimeCard;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public XpopupHighPriceGuidanceCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aliPay, @NonNull LinearLayoutCompat aliPayLayout,
      @NonNull AppCompatTextView countDownText, @NonNull AppCompatImageView guideImage,
      @NonNull AppCompatTextView startPay, @NonNull AppCompatTextView startPayLifetimeCard,
      @NonNull AppCompatTextView wxPay, @NonNull LinearLayoutCompat wxPayLayout,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.countDownText = countDownText;
    this.guideImage = guideImage;
    this.startPay = startPay;
    this.startPayLifetimeCard = startPayLifetimeCard;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes get no container to apply to, and the root stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static XpopupHighPriceGuidanceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupHighPriceGuidanceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view yet; the attach is then done once, by addView below.
    View root = inflater.inflate(R.layout.xpopup_high_price_guidance_center, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupHighPriceGuidanceCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the first missing view in
    // this order is the one reported and no binding is built.
    missingId: {
      id = R.id.ali_pay;
      AppCompatTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout;
      LinearLayoutCompat aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      AppCompatTextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.guide_image;
      AppCompatImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.start_pay_lifetime_card;
      AppCompatTextView startPayLifetimeCard = ViewBindings.findChildViewById(rootView, id);
      if (startPayLifetimeCard == null) {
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

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new XpopupHighPriceGuidanceCenterBinding((ConstraintLayout) rootView, aliPay,
          aliPayLayout, countDownText, guideImage, startPay, startPayLifetimeCard, wxPay,
          wxPayLayout, xpopupClose);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing wx_pay view
    // gives a message ending in id/wx_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
