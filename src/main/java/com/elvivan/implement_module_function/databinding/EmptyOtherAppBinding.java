/*
 * Binds the empty_other_app layout, whose whole content is one ImageFilterView used as the root,
 * with no child lookups. inflate inflates without attaching, adds the root to the parent only when
 * attachToParent is true, and then calls bind. bind checks only for null and casts.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.R;

public final class EmptyOtherAppBinding implements ViewBinding {
  @NonNull
  public final ImageFilterView rootView;

  public EmptyOtherAppBinding(@NonNull ImageFilterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout params apply; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.empty_other_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOtherAppBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is reported here as
    // NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageFilterView throws ClassCastException.
    return new EmptyOtherAppBinding((ImageFilterView) rootView);
  }
}
