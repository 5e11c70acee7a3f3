/*
 * Turns the dialog_center_coupon layout into a typed object. inflate builds the view tree and
 * passes its root to bind, which finds six required views below that root by id and hands them,
 * with the root, to the constructor. The result holds only final references, so callers read the
 * views through its fields and show getRoot in a dialog or container. If the layout loses or
 * renames one of these ids, bind throws at run time instead of leaving a field null.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class DialogCenterCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgTitle;

  @NonNull
  public final TextView txBottomText;

  @NonNull
  public final TextView txtOtherCount;

  @NonNull
  public final AppCompatTextView txtPay;

  /**
   * Stores the views exactly as given and checks nothing; bind is what ensures each one was found
   * under the same root.
   */
  public DialogCenterCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgTitle, @NonNull TextView txBottomText,
      @NonNull TextView txtOtherCount, @NonNull AppCompatTextView txtPay) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgTitle = imgTitle;
    this.txBottomText = txBottomText;
    this.txtOtherCount = txtOtherCount;
    this.txtPay = txtPay;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the call returns the layout's own
    // root instead of parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.dialog_center_coupon, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterCouponBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id. Lookups
    // run in alphabetical order of id name, so if img_close and txt_pay were both absent,
    // img_close is the one reported.
    missingId: {
      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_title;
      AppCompatImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.tx_bottom_text;
      TextView txBottomText = ViewBindings.findChildViewById(rootView, id);
      if (txBottomText == null) {
        break missingId;
      }

      id = R.id.txt_other_count;
      TextView txtOtherCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherCount == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      AppCompatTextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogCenterCouponBinding((ConstraintLayout) rootView, imgBg, imgClose, imgTitle,
          txBottomText, txtOtherCount, txtPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
