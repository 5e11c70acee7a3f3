/*
 * Looks up the eleven views of dialog_bottom_coupon under a ConstraintLayout root and hands them
 * to the binding as final fields. inflate builds the view tree and then goes through bind, so both
 * paths fail the same way: bind checks each id in turn and throws a NullPointerException naming
 * the first one that is not found. Nothing is cached between calls; every bind does a fresh search
 * of the tree.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

/** Binds dialog_bottom_coupon. Holds img_background, image_tips, close_button, hour_text, minute_text, second_text, pay_button, txt_pay, agreement_toggle, agreement_check, agreement_text. */
public final class DialogBottomCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imageTips;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView payButton;

  /**
   * txtPay here and agreementToggle below are typed as plain View, so callers get only View
   * methods on them unless they cast.
   */
  @NonNull
  public final View txtPay;

  @NonNull
  public final View agreementToggle;

  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final TextView agreementText;

  /**
   * Every field is set once here and never changes; the constructor is private, so instances come
   * only from bind.
   */
  private DialogBottomCouponBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imageTips, @NonNull ImageView closeButton, @NonNull TextView hourText, @NonNull TextView minuteText, @NonNull TextView secondText, @NonNull TextView payButton, @NonNull View txtPay, @NonNull View agreementToggle, @NonNull ImageView agreementCheck, @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imageTips = imageTips;
    this.closeButton = closeButton;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
    this.payButton = payButton;
    this.txtPay = txtPay;
    this.agreementToggle = agreementToggle;
    this.agreementCheck = agreementCheck;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; with attachToParent
    // true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_bottom_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCouponBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup breaks out of the block
    // it still names the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one id is ever reported; if
      // both hour_text and pay_button were absent, the message would name hour_text.
      id = R.id.img_background;
      // findChildViewById returns a generic View type, so a view of another class under this id
      // would fail with a ClassCastException at this assignment rather than be reported as
      // missing.
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.image_tips;
      AppCompatImageView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      View txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.agreement_toggle;
      View agreementToggle = ViewBindings.findChildViewById(rootView, id);
      if (agreementToggle == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      ImageView agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogBottomCouponBinding((ConstraintLayout) rootView, imgBackground, imageTips, closeButton, hourText, minuteText, secondText, payButton, txtPay, agreementToggle, agreementCheck, agreementText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, in the
    // form package:id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
