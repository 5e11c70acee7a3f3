/*
 * Wraps a layout whose root is itself a TextView and that has no child views to look up. Both
 * inflate overloads pass the inflated root straight to bind, which only checks for null and casts.
 */
package com.elvivan.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.ar.R;

public final class HuaweiRenderableTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public HuaweiRenderableTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HuaweiRenderableTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; attachToRoot stays false so that bind gets the
   * TextView rather than the parent.
   */
  @NonNull
  public static HuaweiRenderableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.huawei_renderable_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuaweiRenderableTextBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on a missing root, this explicit check is the only guard; null
    // gets a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new HuaweiRenderableTextBinding((TextView) rootView);
  }
}
