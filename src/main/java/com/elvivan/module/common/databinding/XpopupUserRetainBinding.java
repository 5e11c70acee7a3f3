/*
 * Binds the xpopup_user_retain layout, whose root is a LinearLayoutCompat, to a title and two
 * action text views. The lookups use the exit_app, start_app and xpopup_title IDs, the same ones
 * as the user-agreement binding but without agreement_content. inflate builds the layout and bind
 * checks the three children in order. The first missing child ends construction with an exception
 * naming it.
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

public final class XpopupUserRetainBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView exitApp;

  @NonNull
  public final AppCompatTextView startApp;

  @NonNull
  public final AppCompatTextView xpopupTitle;

  public XpopupUserRetainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView exitApp, @NonNull AppCompatTextView startApp,
      @NonNull AppCompatTextView xpopupTitle) {
    this.rootView = rootView;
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
  public static XpopupUserRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation and receives the root only when
   * attachToParent is true, which then requires it to be non-null.
   */
  @NonNull
  public static XpopupUserRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_user_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupUserRetainBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read which ID was being searched for
    // when the break happened.
    int id;
    missingId: {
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

      // Reached only after all three lookups succeed; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new XpopupUserRetainBinding((LinearLayoutCompat) rootView, exitApp, startApp,
          xpopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
