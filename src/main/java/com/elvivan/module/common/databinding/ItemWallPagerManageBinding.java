/*
 * Wraps a layout whose root is a single RoundImageView and exposes that same view both as the root
 * and as previewImage. inflate builds the tree detached from any parent, adds it to the parent
 * only on request, and passes it to bind, which checks the root for null and casts it.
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

public final class ItemWallPagerManageBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView previewImage;

  /**
   * When built through bind, both arguments are the same instance, so any change made through
   * previewImage shows on rootView too.
   */
  public ItemWallPagerManageBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallPagerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallPagerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wall_pager_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallPagerManageBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails fast with an exception
    // that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the only bound view.
    RoundImageView previewImage = (RoundImageView) rootView;

    // The cast throws ClassCastException if the inflated root is not a RoundImageView.
    return new ItemWallPagerManageBinding((RoundImageView) rootView, previewImage);
  }
}
