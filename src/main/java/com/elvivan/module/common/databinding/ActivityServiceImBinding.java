/*
 * Wraps the activity_service_im layout, whose root view is itself the only view bound. bind casts
 * the root to FragmentContainerView and stores it twice, so getRoot and fragmentContainer return
 * the same object. No child lookups take place.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

public final class ActivityServiceImBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ActivityServiceImBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    // rootView and fragmentContainer are the same view when built through bind, so a change made
    // through either field shows in both.
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceImBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at run time, so a null argument is
    // rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts are on the same root, so a root of any other type throws a ClassCastException
    // here.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityServiceImBinding(fragmentContainerView, fragmentContainer);
  }
}
