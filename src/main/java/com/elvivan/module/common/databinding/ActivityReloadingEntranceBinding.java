/*
 * Wraps the inflated activity_reloading_entrance layout and holds typed references to its close
 * image, three tab images, title container, title image and ViewPager2. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root to bind. Both paths end
 * in bind, which resolves every child by ID and only then builds the instance. The fields are
 * final and set once in the constructor, so a binding always reflects the tree it was bound to.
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

public final class ActivityReloadingEntranceBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView tabPictureFace;

  @NonNull
  public final AppCompatImageView tabPictureSinging;

  @NonNull
  public final AppCompatImageView tabVideoFace;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatImageView titleLayoutImage;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityReloadingEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView tabPictureFace,
      @NonNull AppCompatImageView tabPictureSinging, @NonNull AppCompatImageView tabVideoFace,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatImageView titleLayoutImage,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabPictureFace = tabPictureFace;
    this.tabPictureSinging = tabPictureSinging;
    this.tabVideoFace = tabVideoFace;
    this.titleLayout = titleLayout;
    this.titleLayoutImage = titleLayoutImage;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadingEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // Attaching is done by hand below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_reloading_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingEntranceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, if tab_video_face is absent, the three earlier lookups succeed and id equals
    // R.id.tab_video_face when the block is left.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab_picture_face;
      AppCompatImageView tabPictureFace = ViewBindings.findChildViewById(rootView, id);
      if (tabPictureFace == null) {
        break missingId;
      }

      id = R.id.tab_picture_singing;
      AppCompatImageView tabPictureSinging = ViewBindings.findChildViewById(rootView, id);
      if (tabPictureSinging == null) {
        break missingId;
      }

      id = R.id.tab_video_face;
      AppCompatImageView tabVideoFace = ViewBindings.findChildViewById(rootView, id);
      if (tabVideoFace == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_image;
      AppCompatImageView titleLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutImage == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityReloadingEntranceBinding((ConstraintLayout) rootView, ivClose,
          tabPictureFace, tabPictureSinging, tabVideoFace, titleLayout, titleLayoutImage, viewPager2
          );
    }
    // Reached only through a break. The numeric ID is turned into its full resource name so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
