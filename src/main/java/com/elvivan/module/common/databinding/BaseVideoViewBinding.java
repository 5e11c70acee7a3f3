/*
 * Binds the views of the base_video_view layout. inflate builds the tree, and bind finds the
 * thumbnail image and the video view by id, then exposes the ConstraintLayout root twice, as
 * rootView and as rootContainer. The two lookups run in order, and the first one that is missing
 * ends bind with a NullPointerException naming that id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class BaseVideoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final TXCloudVideoView videoPlayer;

  @NonNull
  public final ConstraintLayout rootContainer;

  public BaseVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView thumbImage, @NonNull TXCloudVideoView videoPlayer,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.videoPlayer = videoPlayer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params even when the root is not attached. Attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.base_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.thumb_image;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.video_player;
      TXCloudVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootContainer is the root itself after a cast, not a looked-up child, so it and rootView
      // are the same object.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new BaseVideoViewBinding((ConstraintLayout) rootView, thumbImage, videoPlayer,
          rootContainer);
    }
    // For example, with thumb_image present but video_player absent, the break leaves id at
    // R.id.video_player and the message names video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
