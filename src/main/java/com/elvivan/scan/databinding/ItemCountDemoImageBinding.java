/*
 * Binds the item_count_demo_image layout, whose root is a single AppCompatImageView exposed as
 * both rootView and imageView. inflate always inflates detached, adds the result to the parent if
 * asked, and then passes it to bind. bind casts the root without searching for any children.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.R;

/**
 * 这个类将持有一个对 {@link AppCompatImageView} 对象的引用用作它的
 * {@linkplain #getRoot() 根视图}
 */
public final class ItemCountDemoImageBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  public ItemCountDemoImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountDemoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountDemoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_count_demo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountDemoImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the image view, so a root of another type throws ClassCastException.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ItemCountDemoImageBinding((AppCompatImageView) rootView, imageView);
  }
}
