/*
 * Binds the activity_reloading_making layout and exposes its LinearLayoutCompat ad container,
 * RoundImageView face image and the image view named startVipCenter as typed fields. inflate
 * creates the view tree and passes its root to bind. bind looks up the three children by ID and
 * fails fast with the name of the first one it cannot find.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.RoundImageView;

public final class ActivityReloadingMakingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adContainerView;

  @NonNull
  public final RoundImageView faceImage;

  @NonNull
  public final AppCompatImageView startVipCenter;

  public ActivityReloadingMakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adContainerView, @NonNull RoundImageView faceImage,
      @NonNull AppCompatImageView startVipCenter) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.faceImage = faceImage;
    this.startVipCenter = startVipCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadingMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved. Attaching is left
    // to the next step so that inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_reloading_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingMakingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order ad_container_view, face_image, start_vip_center. id holds the ID of
    // the lookup in progress, so if face_image and start_vip_center are both absent, only
    // face_image is reported.
    missingId: {
      id = R.id.ad_container_view;
      LinearLayoutCompat adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.face_image;
      RoundImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.start_vip_center;
      AppCompatImageView startVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (startVipCenter == null) {
        break missingId;
      }

      // All three children were found here. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityReloadingMakingBinding((ConstraintLayout) rootView, adContainerView,
          faceImage, startVipCenter);
    }
    // Only a break reaches this line; getResourceName gives the full name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
