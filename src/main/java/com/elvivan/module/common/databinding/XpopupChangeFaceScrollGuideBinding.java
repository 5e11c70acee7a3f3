/*
 * Binds the xpopup_change_face_scroll_guide layout, whose three required children are all Lottie
 * animation views: guide_picture_singing, guide_scroll_left and guide_scroll_up. Each inflate call
 * hands the tree to bind. bind resolves the IDs in order, throws naming the first one missing, and
 * otherwise stores the views with the ConstraintLayout root. Starting or stopping the animations
 * is left to whoever holds the binding.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.module.common.R;

public final class XpopupChangeFaceScrollGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView guidePictureSinging;

  @NonNull
  public final LottieAnimationView guideScrollLeft;

  @NonNull
  public final LottieAnimationView guideScrollUp;

  public XpopupChangeFaceScrollGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView guidePictureSinging,
      @NonNull LottieAnimationView guideScrollLeft, @NonNull LottieAnimationView guideScrollUp) {
    this.rootView = rootView;
    this.guidePictureSinging = guidePictureSinging;
    this.guideScrollLeft = guideScrollLeft;
    this.guideScrollUp = guideScrollUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceScrollGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceScrollGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens during inflation; it is done below only on request, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.xpopup_change_face_scroll_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceScrollGuideBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID currently being searched, so a break leaves the failing one for the message.
    // If guide_scroll_left is missing, guide_scroll_up is never checked and the message names
    // guide_scroll_left.
    missingId: {
      id = R.id.guide_picture_singing;
      // The found view is cast to LottieAnimationView on assignment; a view of a different class
      // under this ID throws ClassCastException.
      LottieAnimationView guidePictureSinging = ViewBindings.findChildViewById(rootView, id);
      if (guidePictureSinging == null) {
        break missingId;
      }

      id = R.id.guide_scroll_left;
      LottieAnimationView guideScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideScrollLeft == null) {
        break missingId;
      }

      id = R.id.guide_scroll_up;
      LottieAnimationView guideScrollUp = ViewBindings.findChildViewById(rootView, id);
      if (guideScrollUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new XpopupChangeFaceScrollGuideBinding((ConstraintLayout) rootView, guidePictureSinging,
          guideScrollLeft, guideScrollUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
