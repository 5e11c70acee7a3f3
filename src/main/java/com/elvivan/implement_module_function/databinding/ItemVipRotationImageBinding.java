/*
 * Binds the item_vip_rotation_image layout, whose root is itself the only bound view: a
 * RoundImageView exposed both as rootView and as image. inflate creates the layout and passes its
 * root to bind, which performs no child lookups.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.R;

import me.charity.core.frame.RoundImageView;

public final class ItemVipRotationImageBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView image;

  public ItemVipRotationImageBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRotationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRotationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_rotation_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRotationImageBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view path, so a null root is the only failure
    // reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView are the same object; the cast throws ClassCastException if the root is
    // not a RoundImageView.
    RoundImageView image = (RoundImageView) rootView;

    return new ItemVipRotationImageBinding((RoundImageView) rootView, image);
  }
}
