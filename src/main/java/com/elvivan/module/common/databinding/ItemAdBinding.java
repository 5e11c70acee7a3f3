/*
 * Wraps the item_ad layout, whose root LinearLayoutCompat is also the only bound view, so rootView
 * and layout refer to one object. inflate creates the view and bind checks and casts it. No child
 * lookups occur, so bind cannot fail on a missing id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layout;

  public ItemAdBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens in the addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would pass through the
    // casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same instance becomes both fields; a root of another type throws ClassCastException
    // here.
    LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

    return new ItemAdBinding((LinearLayoutCompat) rootView, layout);
  }
}
