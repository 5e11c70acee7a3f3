/*
 * Binds the activity_equity_code_center layout: an image under equity_code_banner, an editable
 * field under equity_input and a text view under open_equity, all inside a ConstraintLayout root.
 * inflate creates the tree and passes it to bind, and bind can also be called directly on an
 * existing tree. bind checks each child in that order and throws a NullPointerException that
 * carries the resource name of the first absent one, so a returned binding always holds all three
 * views.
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

public final class ActivityEquityCodeCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView equityCodeBanner;

  /**
   * Typed as AppCompatEditText; the view under equity_input must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText equityInput;

  @NonNull
  public final AppCompatTextView openEquity;

  public ActivityEquityCodeCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView equityCodeBanner, @NonNull AppCompatEditText equityInput,
      @NonNull AppCompatTextView openEquity) {
    this.rootView = rootView;
    this.equityCodeBanner = equityCodeBanner;
    this.equityInput = equityInput;
    this.openEquity = openEquity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquityCodeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquityCodeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind searches this layout rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_equity_code_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquityCodeCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.equity_code_banner;
      AppCompatImageView equityCodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (equityCodeBanner == null) {
        break missingId;
      }

      id = R.id.equity_input;
      AppCompatEditText equityInput = ViewBindings.findChildViewById(rootView, id);
      if (equityInput == null) {
        break missingId;
      }

      id = R.id.open_equity;
      AppCompatTextView openEquity = ViewBindings.findChildViewById(rootView, id);
      if (openEquity == null) {
        break missingId;
      }

      return new ActivityEquityCodeCenterBinding((ConstraintLayout) rootView, equityCodeBanner,
          equityInput, openEquity);
    }
    // For example, if equity_input is absent, the banner lookup has already passed, id equals
    // R.id.equity_input, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
