/*
 * Binds the xpopup_user_agreement layout, whose root is a LinearLayoutCompat, to four text views:
 * content, title and two actions. inflate creates the layout and passes it to bind. bind checks
 * each ID in turn and throws naming the first one missing. It shares the exit_app, start_app and
 * xpopup_title IDs with the user-retain popup binding.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupUserAgreementBinding implements ViewBinding {
  /**
   * The root here is a LinearLayoutCompat rather than a ConstraintLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView agreementContent;

  @NonNull
  public final AppCompatTextView exitApp;

  @NonNull
  public final AppCompatTextView startApp;

  @NonNull
  public final AppCompatTextView xpopupTitle;

  public XpopupUserAgreementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView agreementContent, @NonNull AppCompatTextView exitApp,
      @NonNull AppCompatTextView startApp, @NonNull AppCompatTextView xpopupTitle) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.exitApp = exitApp;
    this.startApp = startApp;
    this.xpopupTitle = xpopupTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static XpopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupUserAgreementBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; with all views but xpopup_title present, the thrown message
    // names xpopup_title.
    int id;
    missingId: {
      id = R.id.agreement_content;
      AppCompatTextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.exit_app;
      AppCompatTextView exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.start_app;
      AppCompatTextView startApp = ViewBindings.findChildViewById(rootView, id);
      if (startApp == null) {
        break missingId;
      }

      id = R.id.xpopup_title;
      AppCompatTextView xpopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpopupTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or the cast throws ClassCastException.
      return new XpopupUserAgreementBinding((LinearLayoutCompat) rootView, agreementContent,
          exitApp, startApp, xpopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
