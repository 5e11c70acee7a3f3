/*
 * Binds item_member_banner, whose root is itself the banner AppCompatImageView, so inflate
 * followed by bind needs no child lookup and cannot fail on a missing ID.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

public final class ItemMemberBannerBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  public ItemMemberBannerBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the view parent's layout params without attaching it; the
    // explicit addView then attaches only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bannerImage is the root view itself, so rootView and bannerImage always refer to the same
    // object; a root that is not an AppCompatImageView throws ClassCastException here.
    AppCompatImageView bannerImage = (AppCompatImageView) rootView;

    return new ItemMemberBannerBinding((AppCompatImageView) rootView, bannerImage);
  }
}
