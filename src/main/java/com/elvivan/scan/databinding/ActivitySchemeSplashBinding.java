/*
 * Wraps the activity_scheme_splash layout, whose root must be a ConstraintLayout and which exposes
 * no child views. bind only checks for null and casts, with no lookups by id.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.R;

public final class ActivitySchemeSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySchemeSplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivitySchemeSplashBinding bind(@NonNull View rootView) {
    // Rejects null even though the parameter is annotated, so a caller that ignores the annotation
    // gets an exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySchemeSplashBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static ActivitySchemeSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemeSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params still come from parent. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_scheme_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
