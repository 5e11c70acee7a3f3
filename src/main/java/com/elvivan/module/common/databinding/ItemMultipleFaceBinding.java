/*
 * Binds item_multiple_face, whose root element is itself a MultipleFaceView, so bind only casts
 * the inflated root and never searches for children.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.MultipleFaceView;

public final class ItemMultipleFaceBinding implements ViewBinding {
  @NonNull
  public final MultipleFaceView rootView;

  @NonNull
  public final MultipleFaceView faceView;

  public ItemMultipleFaceBinding(@NonNull MultipleFaceView rootView,
      @NonNull MultipleFaceView faceView) {
    this.rootView = rootView;
    this.faceView = faceView;
  }

  @Override
  @NonNull
  public MultipleFaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; the view is added to parent only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_multiple_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleFaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // faceView and rootView are the same object; a root of any other type throws
    // ClassCastException, not the missing-view exception the child-lookup bindings use.
    MultipleFaceView faceView = (MultipleFaceView) rootView;

    return new ItemMultipleFaceBinding((MultipleFaceView) rootView, faceView);
  }
}
