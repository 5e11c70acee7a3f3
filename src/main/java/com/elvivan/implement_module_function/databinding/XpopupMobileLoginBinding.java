/*
 * Gives typed access to the views of the xpopup_mobile_login layout under a ConstraintLayout root:
 * a title, two AppCompatEditText inputs (mobileInput and smsCodeInput), the mobileLogin and
 * sendSmsCode texts, two user agreement texts and a close image. Both inflate overloads end in
 * bind, which resolves the eight children by id in a fixed order and either returns a fully
 * populated binding or throws. When the binding comes from bind, none of its fields is null, so
 * code using it needs no null checks; it keeps no other state.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class XpopupMobileLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final AppCompatEditText mobileInput;

  @NonNull
  public final AppCompatTextView mobileLogin;

  @NonNull
  public final AppCompatTextView sendSmsCode;

  @NonNull
  public final AppCompatEditText smsCodeInput;

  @NonNull
  public final AppCompatTextView userAgreement;

  @NonNull
  public final AppCompatTextView userAgreementContent;

  @NonNull
  public final AppCompatImageView xpopupClose;

  /**
   * Stores the views as given without checking them; only the bind path guarantees they are
   * non-null and were all found under the same root.
   */
  public XpopupMobileLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView loginTitle, @NonNull AppCompatEditText mobileInput,
      @NonNull AppCompatTextView mobileLogin, @NonNull AppCompatTextView sendSmsCode,
      @NonNull AppCompatEditText smsCodeInput, @NonNull AppCompatTextView userAgreement,
      @NonNull AppCompatTextView userAgreementContent, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.loginTitle = loginTitle;
    this.mobileInput = mobileInput;
    this.mobileLogin = mobileLogin;
    this.sendSmsCode = sendSmsCode;
    this.smsCodeInput = smsCodeInput;
    this.userAgreement = userAgreement;
    this.userAgreementContent = userAgreementContent;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: inflates with no parent and no attach, leaving the caller to place getRoot()
   * in a hierarchy.
   */
  @NonNull
  public static XpopupMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is asked for, so the parent supplies
    // layout params while the single addView below does the attach.
    View root = inflater.inflate(R.layout.xpopup_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMobileLoginBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control jumps past the return to the throw below, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.login_title;
      AppCompatTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      // The lookup is generic, so a view with this id that is not an AppCompatEditText makes this
      // assignment throw ClassCastException instead of taking the null branch.
      AppCompatEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.mobile_login;
      AppCompatTextView mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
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

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast requires the layout's top view to be a
      // ConstraintLayout.
      return new XpopupMobileLoginBinding((ConstraintLayout) rootView, loginTitle, mobileInput,
          mobileLogin, sendSmsCode, smsCodeInput, userAgreement, userAgreementContent, xpopupClose);
    }
    // Converts the failing id to its resource name for the message, for example one ending in
    // id/sms_code_input when that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
