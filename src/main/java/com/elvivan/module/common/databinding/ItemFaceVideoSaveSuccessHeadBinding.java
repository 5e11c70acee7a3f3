/*
 * Wraps the item_face_video_save_success_head layout: inflate builds the view tree from that
 * layout and hands its root to bind, which looks up six required child views by ID and stores them
 * with the root in final fields. Callers then reach the two VideoView players, the two
 * LottieAnimationView views and the two text views directly instead of searching each time. bind
 * throws if any ID is absent, so a layout edit that drops one of these IDs fails at bind time
 * rather than at first use.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.video.VideoView;

public final class ItemFaceVideoSaveSuccessHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoView callShowVideoPlayer;

  @NonNull
  public final AppCompatTextView moreVideoFace;

  @NonNull
  public final LottieAnimationView startMakeCallShow;

  @NonNull
  public final LottieAnimationView startMakeWallPager;

  @NonNull
  public final AppCompatTextView videoSaveSuccess;

  @NonNull
  public final VideoView wallPagerVideoPlayer;

  /**
   * Only stores the references; no check happens here, so bind is the path that ensures every view
   * exists.
   */
  public ItemFaceVideoSaveSuccessHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView callShowVideoPlayer, @NonNull AppCompatTextView moreVideoFace,
      @NonNull LottieAnimationView startMakeCallShow,
      @NonNull LottieAnimationView startMakeWallPager,
      @NonNull AppCompatTextView videoSaveSuccess, @NonNull VideoView wallPagerVideoPlayer) {
    this.rootView = rootView;
    this.callShowVideoPlayer = callShowVideoPlayer;
    this.moreVideoFace = moreVideoFace;
    this.startMakeCallShow = startMakeCallShow;
    this.startMakeWallPager = startMakeWallPager;
    this.videoSaveSuccess = videoSaveSuccess;
    this.wallPagerVideoPlayer = wallPagerVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceVideoSaveSuccessHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceVideoSaveSuccessHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only supplies layout params and
    // the call returns the layout root rather than parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_face_video_save_success_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceVideoSaveSuccessHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id holding the first
    // missing view; with both more_video_face and wall_pager_video_player absent, the message
    // names more_video_face.
    missingId: {
      id = R.id.call_show_video_player;
      VideoView callShowVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (callShowVideoPlayer == null) {
        break missingId;
      }

      id = R.id.more_video_face;
      AppCompatTextView moreVideoFace = ViewBindings.findChildViewById(rootView, id);
      if (moreVideoFace == null) {
        break missingId;
      }

      id = R.id.start_make_call_show;
      LottieAnimationView startMakeCallShow = ViewBindings.findChildViewById(rootView, id);
      if (startMakeCallShow == null) {
        break missingId;
      }

      id = R.id.start_make_wall_pager;
      LottieAnimationView startMakeWallPager = ViewBindings.findChildViewById(rootView, id);
      if (startMakeWallPager == null) {
        break missingId;
      }

      id = R.id.video_save_success;
      AppCompatTextView videoSaveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (videoSaveSuccess == null) {
        break missingId;
      }

      id = R.id.wall_pager_video_player;
      VideoView wallPagerVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (wallPagerVideoPlayer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemFaceVideoSaveSuccessHeadBinding((ConstraintLayout) rootView,
          callShowVideoPlayer, moreVideoFace, startMakeCallShow, startMakeWallPager,
          videoSaveSuccess, wallPagerVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
