/*
 * Wraps the item_banner_change_face_special layout, whose root is a single RoundImageView exposed
 * both as rootView and as image. inflate produces the view, bind casts it and getRoot returns it.
 * With no child lookups, the only failures are a null argument or a root of another type.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

import me.charity.core.frame.RoundImageView;

public final class ItemBannerChangeQuaveDexBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView image;

  public ItemBannerChangeQuaveDexBinding(@NonNull RoundImageView rootView,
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
  public static ItemBannerChangeQuaveDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerChangeQuaveDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; addView attaches afterward, and a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.item_banner_change_face_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerChangeQuaveDexBinding bind(@NonNull View rootView) {
    // Needed because casting null would not fail, leaving null stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView are one instance, so anything set through either field affects the same
    // view.
    RoundImageView image = (RoundImageView) rootView;

    return new ItemBannerChangeQuaveDexBinding((RoundImageView) rootView, image);
  }
}
