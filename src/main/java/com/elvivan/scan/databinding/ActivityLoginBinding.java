/*
 * Wraps the login screen's inflated view tree in an object holding a typed, final reference to the
 * root and to each of its thirteen required child views. Callers either inflate the layout through
 * inflate, which always passes the new root to bind, or call bind on a tree they already have.
 * bind looks up every child by id in a fixed order and builds the object only when all of them are
 * found. If any lookup returns null, no binding is made and a NullPointerException names the
 * missing id.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.scan.R;

/**
 * Every field is final and is set once by the constructor, so a binding holds the views found at
 * bind time; a newly inflated tree needs a new binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final AppCompatEditText mobileInput;

  @NonNull
  public final AppCompatTextView mobileLogin;

  @NonNull
  public final ConstraintLayout mobileLoginLayout;

  @NonNull
  public final AppCompatTextView sendSmsCode;

  @NonNull
  public final AppCompatEditText smsCodeInput;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final AppCompatTextView userAgreement;

  @NonNull
  public final AppCompatTextView userAgreementContent;

  @NonNull
  public final ImageView videoPlayer;

  /**
   * Stores the arguments as given, with no null check of its own, so bind is the path that ensures
   * each view was found; the parameter consCodeLayout is stored in the field consCode.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consCodeLayout, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView lottieLoading, @NonNull AppCompatEditText mobileInput,
      @NonNull AppCompatTextView mobileLogin, @NonNull ConstraintLayout mobileLoginLayout,
      @NonNull AppCompatTextView sendSmsCode, @NonNull AppCompatEditText smsCodeInput,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull AppCompatTextView userAgreement,
      @NonNull AppCompatTextView userAgreementContent, @NonNull ImageView videoPlayer) {
    this.rootView = rootView;
    this.consCode = consCodeLayout;
    this.ivBack = ivBack;
    this.lottieLoading = lottieLoading;
    this.mobileInput = mobileInput;
    this.mobileLogin = mobileLogin;
    this.mobileLoginLayout = mobileLoginLayout;
    this.sendSmsCode = sendSmsCode;
    this.smsCodeInput = smsCodeInput;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.userAgreement = userAgreement;
    this.userAgreementContent = userAgreementContent;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout; this is the same object
   * that bind cast and passed in as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach, because with true
    // LayoutInflater returns the parent rather than the layout's own root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent
    // for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, a missing view throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both mobile_input and tv_name
      // are absent, the block exits at mobile_input, and tv_name is never looked up.
      id = R.id.cons_code;
      ConstraintLayout consCode = ViewBindings.findChildViewById(rootView, id);
      if (consCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      AppCompatEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.mobile_login;
      AppCompatTextView mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.mobile_login_layout;
      ConstraintLayout mobileLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLoginLayout == null) {
        break missingId;
      }

      id = R.id.send_sms_code;
      AppCompatTextView sendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCode == null) {
        break missingId;
      }

      id = R.id.sms_code_input;
      AppCompatEditText smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      AppCompatTextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_agreement_content;
      AppCompatTextView userAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementContent == null) {
        break missingId;
      }

      id = R.id.video_player;
      ImageView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView is cast only after all thirteen lookups succeed, so a root of another type that
      // has every id present throws ClassCastException here rather than the missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, consCode, ivBack, lottieLoading,
          mobileInput, mobileLogin, mobileLoginLayout, sendSmsCode, smsCodeInput, tvName, tvName2,
          userAgreement, userAgreementContent, videoPlayer);
    }
    // id holds the R.id of the first missing view, so the name resolves to a full resource name
    // such as "com.elvivan.scan:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.elvivan.scan:id/iv_back".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
