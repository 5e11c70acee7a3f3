/*
 * Binds the xpop_layout_save layout: a ConstraintLayout root with three text views for no, title
 * and yes. inflate creates the tree and passes the root to bind. bind finds the three children in
 * that order and returns a binding with all of them, or throws with the resource name of the first
 * one missing.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;

public final class XpopLayoutSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yesText;

  public XpopLayoutSaveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noText,
      @NonNull TextView titleText, @NonNull TextView yesText) {
    this.rootView = rootView;
    this.noText = noText;
    this.titleText = titleText;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopLayoutSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopLayoutSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.xpop_layout_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopLayoutSaveBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A null lookup leaves the labelled block at once, so with txt_no present but txt_title and
    // txt_yes absent, the message names txt_title.
    missingId: {
      id = R.id.txt_no;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      // txt_title is also looked up by the item_ident_home binding; each search is limited to its
      // own rootView, so only this layout's view is found.
      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_yes;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException even
      // when all three texts were found.
      return new XpopLayoutSaveBinding((ConstraintLayout) rootView, noText, titleText, yesText);
    }
    // getResourceName turns the int id into its full resource name, which is appended to the fixed
    // prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
