/*
 * Wraps a layout whose root is a single ImageView with no children to resolve. inflate builds the
 * view and bind wraps it after a null check, so getRoot returns the very view that was inflated.
 */
package com.elvivan.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.ar.R;

public final class RenderableImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public RenderableImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the root is added to parent after
   * inflation so that bind still sees the ImageView itself.
   */
  @NonNull
  public static RenderableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.renderable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderableImageBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, since nothing else in bind would
    // touch it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an ImageView fails this cast with ClassCastException.
    return new RenderableImageBinding((ImageView) rootView);
  }
}
