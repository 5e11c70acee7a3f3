/*
 * Turns the dialog_retain_coupon layout into a typed object with nine required child views plus
 * the root. inflate builds the tree and always ends in bind, which resolves each id in turn and
 * either returns a complete binding or throws, naming the first id it could not find. Fields are
 * final and set once in the constructor, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class DialogRetainCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgColse;

  @NonNull
  public final AppCompatTextView paymentAgreement;

  /**
   * Held as a plain View, so the layout may use any view class for this id without failing the
   * lookup.
   */
  @NonNull
  public final View paymentAgreementCheckbox;

  @NonNull
  public final AppCompatTextView paymentPlaceholder;

  @NonNull
  public final AppCompatTextView startPay;

  @NonNull
  public final AppCompatTextView txtCountdown;

  /**
   * Typed as ConstraintLayout, so the view with id txt_pay in this layout has to be a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout txtPay;

  @NonNull
  public final View viewCheckExpand;

  public DialogRetainCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgColse,
      @NonNull AppCompatTextView paymentAgreement, @NonNull View paymentAgreementCheckbox,
      @NonNull AppCompatTextView paymentPlaceholder, @NonNull AppCompatTextView startPay,
      @NonNull AppCompatTextView txtCountdown, @NonNull ConstraintLayout txtPay,
      @NonNull View viewCheckExpand) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgColse = imgColse;
    this.paymentAgreement = paymentAgreement;
    this.paymentAgreementCheckbox = paymentAgreementCheckbox;
    this.paymentPlaceholder = paymentPlaceholder;
    this.startPay = startPay;
    this.txtCountdown = txtCountdown;
    this.txtPay = txtPay;
    this.viewCheckExpand = viewCheckExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not turned into layout
    // params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching is done below
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_retain_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainCouponBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out with id left at that view's id, and the code after
    // the block turns it into a message. Because lookups follow alphabetical id order,
    // payment_agreement would be reported ahead of start_pay if both were missing.
    missingId: {
      id = R.id.img_background;
      // The result is cast to the variable's type, so a view with this id but another class throws
      // ClassCastException rather than yielding null.
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_colse;
      AppCompatImageView imgColse = ViewBindings.findChildViewById(rootView, id);
      if (imgColse == null) {
        break missingId;
      }

      id = R.id.payment_agreement;
      AppCompatTextView paymentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreement == null) {
        break missingId;
      }

      id = R.id.payment_agreement_checkbox;
      View paymentAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.payment_placeholder;
      AppCompatTextView paymentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlaceholder == null) {
        break missingId;
      }

      id = R.id.start_pay;
      AppCompatTextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.txt_countdown;
      AppCompatTextView txtCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdown == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      ConstraintLayout txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.view_check_expand;
      View viewCheckExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckExpand == null) {
        break missingId;
      }

      return new DialogRetainCouponBinding((ConstraintLayout) rootView, imgBackground, imgColse,
          paymentAgreement, paymentAgreementCheckbox, paymentPlaceholder, startPay, txtCountdown,
          txtPay, viewCheckExpand);
    }
    // getResourceName returns a name of the form package:id/img_background, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
