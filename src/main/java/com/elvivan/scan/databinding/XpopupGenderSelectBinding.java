/*
 * Gives typed access to the views of the xpopup_gender_select layout: its root ConstraintLayout,
 * three text views and a close image. Both inflate methods inflate the layout and pass the root to
 * bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * each child by id in a fixed order and builds the object only when all four are found; otherwise
 * it throws, naming the first id it could not find.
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

public final class XpopupGenderSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView becomeBoy;

  @NonNull
  public final AppCompatTextView becomeGirl;

  @NonNull
  public final AppCompatTextView startChange;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public XpopupGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView becomeBoy, @NonNull AppCompatTextView becomeGirl,
      @NonNull AppCompatTextView startChange, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.becomeBoy = becomeBoy;
    this.becomeGirl = becomeGirl;
    this.startChange = startChange;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent still supplies the root's layout
    // params. Attaching is done by hand below, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.xpopup_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupGenderSelectBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it, so the return
    // inside runs only when all four views are found.
    missingId: {
      id = R.id.become_boy;
      AppCompatTextView becomeBoy = ViewBindings.findChildViewById(rootView, id);
      if (becomeBoy == null) {
        break missingId;
      }

      id = R.id.become_girl;
      AppCompatTextView becomeGirl = ViewBindings.findChildViewById(rootView, id);
      if (becomeGirl == null) {
        break missingId;
      }

      id = R.id.start_change;
      AppCompatTextView startChange = ViewBindings.findChildViewById(rootView, id);
      if (startChange == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not itself a ConstraintLayout,
      // even when all four children were found.
      return new XpopupGenderSelectBinding((ConstraintLayout) rootView, becomeBoy, becomeGirl,
          startChange, xpopupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
