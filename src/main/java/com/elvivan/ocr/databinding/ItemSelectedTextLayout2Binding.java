/*
 * Holds typed references to the views of the item_selected_text_layout2 layout, so callers avoid
 * repeated view lookups. Both inflate methods build the layout, add it to the parent only when
 * asked, and then pass the root to bind. bind checks that the required child exists before it
 * creates the instance. The root itself is used as both rootView and contentLayout, so the two
 * fields always point at the same ConstraintLayout.
 */
package com.elvivan.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.ocr.R;

public final class ItemSelectedTextLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView text;

  public ItemSelectedTextLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedTextLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedTextLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, and bind always
    // receives the layout root rather than the parent; with true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_selected_text_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedTextLayout2Binding bind(@NonNull View rootView) {
    // The root is cast directly, so a layout whose root is not a ConstraintLayout fails here with
    // ClassCastException before any child lookup.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      // A missing child breaks out of the labelled block to the throw below, which turns id into
      // its full resource name for the message.
      if (text == null) {
        break missingId;
      }

      return new ItemSelectedTextLayout2Binding((ConstraintLayout) rootView, contentLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
