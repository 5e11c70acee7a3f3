/*
 * Links the three children of the activity_repair_photo layout to typed fields. inflate creates
 * the layout and passes it to bind. bind finds bottom_view, image and savephoto and returns a
 * binding only when all three exist. Otherwise it throws with the first missing id's resource
 * name. Callers show getRoot and work with the children through the final fields.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class ActivityRepairPhotoBinding implements ViewBinding {
  /**
   * The layout's root. bind casts to ConstraintLayout, so any other root type ends in a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class at id bottom_view satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Bound from the id savephoto. The field name and the resource id differ in spelling, so
   * searches for one will not find the other.
   */
  @NonNull
  public final TextView savePhoto;

  public ActivityRepairPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull AppCompatImageView image, @NonNull TextView savePhoto) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.image = image;
    this.savePhoto = savePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root and not the parent. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_repair_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.savephoto;
      TextView savePhoto = ViewBindings.findChildViewById(rootView, id);
      if (savePhoto == null) {
        break missingId;
      }

      return new ActivityRepairPhotoBinding((ConstraintLayout) rootView, bottomView, image,
          savePhoto);
    }
    // Example: if bottom_view and image exist but savephoto does not, the message ends with the
    // full name of R.id.savephoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
