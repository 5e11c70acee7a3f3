/*
 * Gives typed access to an effect-entrance screen's views: a close icon, a ViewPager2, an avatar
 * tab image, and a title ConstraintLayout with its own image. The inflate overloads build the tree
 * and pass it to bind, which looks up the five ids in order and throws on the first one it cannot
 * find. The private constructor runs only after all five are found, so every field is non-null.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.module.common.R;

/** Binds activity_effect_entrance. */
public final class ActivityEffectEntranceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same ConstraintLayout that bind
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatImageView tabEffectAvatar;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView titleLayoutImage;

  private ActivityEffectEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ViewPager2 pager,
      @NonNull AppCompatImageView tabEffectAvatar, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatImageView titleLayoutImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pager = pager;
    this.tabEffectAvatar = tabEffectAvatar;
    this.titleLayout = titleLayout;
    this.titleLayoutImage = titleLayoutImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, and only when attachToParent
    // is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_effect_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectEntranceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id naming the absent view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_effect_avatar;
      AppCompatImageView tabEffectAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tabEffectAvatar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Searched from rootView rather than from titleLayout, so title_layout_image is matched
      // anywhere in the tree, not only inside the title layout.
      id = R.id.title_layout_image;
      AppCompatImageView titleLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutImage == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException.
      return new ActivityEffectEntranceBinding((ConstraintLayout) rootView, ivClose, pager,
          tabEffectAvatar, titleLayout, titleLayoutImage);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
