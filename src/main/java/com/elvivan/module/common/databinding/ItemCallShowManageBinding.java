/*
 * Wraps the item_call_show_manage layout, whose root is one RoundImageView exposed both as
 * rootView and as image. inflate builds the view and passes it to bind, which only checks for null
 * and casts. No lookup by id takes place, so no missing-view error can arise.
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

public final class ItemCallShowManageBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView image;

  public ItemCallShowManageBinding(@NonNull RoundImageView rootView,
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
  public static ItemCallShowManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallShowManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the explicit addView attaches when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_show_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallShowManageBinding bind(@NonNull View rootView) {
    // Casting a null reference succeeds, so this check is what stops a null from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image, and the cast throws ClassCastException if the layout root is
    // another type.
    RoundImageView image = (RoundImageView) rootView;

    return new ItemCallShowManageBinding((RoundImageView) rootView, image);
  }
}
