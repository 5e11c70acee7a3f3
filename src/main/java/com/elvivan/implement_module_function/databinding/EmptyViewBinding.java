/*
 * Binds the empty_view layout, which exposes only its ConstraintLayout root and has no child views
 * looked up by id. The inflate overloads funnel into one path that inflates, attaches to the
 * parent only on request, and then calls bind. bind null-checks the view and casts it.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attached; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Explicit null check, since @NonNull is not enforced at run time; the exception message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a different view type throws ClassCastException here.
    return new EmptyViewBinding((ConstraintLayout) rootView);
  }
}
