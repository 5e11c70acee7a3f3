/*
 * Provides final references to the three text views of the xpopup_login_user_agreement layout and
 * to its ConstraintLayout root. inflate turns the layout resource into a view tree and passes the
 * root to bind. bind finds agreement_content, start_login and xpopup_close in that order and
 * constructs the binding only if all three exist. Otherwise it throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupLoginUserAgreementBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView agreementContent;

  @NonNull
  public final AppCompatTextView startLogin;

  /**
   * Declared as AppCompatTextView, so the xpopup_close element in this layout must be a text view
   * for bind's cast to succeed.
   */
  @NonNull
  public final AppCompatTextView xpopupClose;

  public XpopupLoginUserAgreementBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView agreementContent, @NonNull AppCompatTextView startLogin,
      @NonNull AppCompatTextView xpopupClose) {
    this.rootLayout = rootLayout;
    this.agreementContent = agreementContent;
    this.startLogin = startLogin;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static XpopupLoginUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLoginUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters. Attaching happens via addView and fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.xpopup_login_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLoginUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error, with id left on
    // the failed lookup.
    missingId: {
      id = R.id.agreement_content;
      AppCompatTextView agreementContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.start_login;
      AppCompatTextView startLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startLogin == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatTextView xpopupClose = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      return new XpopupLoginUserAgreementBinding((ConstraintLayout) rootView, agreementContent,
          startLogin, xpopupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
