/*
 * Binds a ConstraintLayout root that holds an answer animation, two text views, a hang-up image
 * and a video player. inflate builds the tree from R.layout.layout_floating_call_show, adds it to
 * the parent only if asked, then hands it to bind. bind looks up each required child by id and
 * builds the binding only when all five are found. Otherwise it throws an exception naming the
 * first id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.video.VideoView;

public final class LayoutFloatingCallShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView answerAnimation;

  @NonNull
  public final AppCompatTextView contractName;

  @NonNull
  public final AppCompatTextView contractNumber;

  @NonNull
  public final AppCompatImageView hangUp;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * The constructor is public, but going through bind is what guarantees every argument comes from
   * one inflated tree.
   */
  public LayoutFloatingCallShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView answerAnimation, @NonNull AppCompatTextView contractName,
      @NonNull AppCompatTextView contractNumber, @NonNull AppCompatImageView hangUp,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.answerAnimation = answerAnimation;
    this.contractName = contractName;
    this.contractNumber = contractNumber;
    this.hangUp = hangUp;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingCallShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingCallShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view. The add happens below only when asked, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_floating_call_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingCallShowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to the shared variable before searching, so a break leaves id
    // naming the missing view. For example, if contract_number is absent, answer and contract_name
    // pass, id holds R.id.contract_number, and the message reports that resource.
    missingId: {
      id = R.id.answer;
      // findChildViewById searches rootView's descendants, not rootView itself. A view that has
      // the id but another class fails the assignment with ClassCastException rather than a
      // missing-view error.
      LottieAnimationView answerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (answerAnimation == null) {
        break missingId;
      }

      id = R.id.contract_name;
      AppCompatTextView contractName = ViewBindings.findChildViewById(rootView, id);
      if (contractName == null) {
        break missingId;
      }

      id = R.id.contract_number;
      AppCompatTextView contractNumber = ViewBindings.findChildViewById(rootView, id);
      if (contractNumber == null) {
        break missingId;
      }

      id = R.id.hang_up;
      AppCompatImageView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. rootView must be a ConstraintLayout or
      // this cast throws.
      return new LayoutFloatingCallShowBinding((ConstraintLayout) rootView, answerAnimation,
          contractName, contractNumber, hangUp, videoPlayer);
    }
    // getResourceName turns the int id into the resource's full name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
