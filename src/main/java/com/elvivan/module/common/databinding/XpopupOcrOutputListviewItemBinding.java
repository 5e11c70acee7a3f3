/*
 * Binds the xpopup_ocr_output_listview_item layout, whose ConstraintLayout root holds an ImageView
 * and a TextView. inflate or an existing view leads to bind. bind finds image and then text, and
 * throws a NullPointerException naming whichever id it reaches first without a match.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupOcrOutputListviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public XpopupOcrOutputListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupOcrOutputListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters a container would generate are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupOcrOutputListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, LayoutInflater still applies the parent's
    // layout parameters to the root without adding it. Passing true adds the root to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.xpopup_ocr_output_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupOcrOutputListviewItemBinding bind(@NonNull View rootView) {
    // id always records the lookup in progress. A missing image stops the search before text is
    // tried, so only the first missing id is reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws a ClassCastException here.
      return new XpopupOcrOutputListviewItemBinding((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
