/*
 * Binds the item_reloading layout: a root ConstraintLayout with a face image, a name text and two
 * image labels. The inflate overloads create the tree and pass it to bind, which must find all
 * four children by id before constructing the binding. Otherwise it throws, naming the first one
 * it could not find. Callers read the public final fields to update the item.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.RoundImageView;

public final class ItemReloadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView faceImage;

  @NonNull
  public final AppCompatTextView faceName;

  /**
   * timeFreeLabel and vipLabel are both required, so the layout must contain them even when they
   * are not shown. This class never changes their visibility.
   */
  @NonNull
  public final AppCompatImageView timeFreeLabel;

  @NonNull
  public final AppCompatImageView vipLabel;

  public ItemReloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView faceImage, @NonNull AppCompatTextView faceName,
      @NonNull AppCompatImageView timeFreeLabel, @NonNull AppCompatImageView vipLabel) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.faceName = faceName;
    this.timeFreeLabel = timeFreeLabel;
    this.vipLabel = vipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not turned into LayoutParams, because
    // LayoutInflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order face_image, face_name, label_time_free, label_vip. If face_image
    // and label_vip are both missing, only face_image is reported, because the block exits at the
    // first miss.
    missingId: {
      id = R.id.face_image;
      RoundImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.face_name;
      AppCompatTextView faceName = ViewBindings.findChildViewById(rootView, id);
      if (faceName == null) {
        break missingId;
      }

      id = R.id.label_time_free;
      AppCompatImageView timeFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeFreeLabel == null) {
        break missingId;
      }

      id = R.id.label_vip;
      AppCompatImageView vipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root view type fails
      // here with ClassCastException.
      return new ItemReloadingBinding((ConstraintLayout) rootView, faceImage, faceName,
          timeFreeLabel, vipLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
