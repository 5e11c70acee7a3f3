/*
 * Binds a ConstraintLayout layout holding an ImageView, a TextView and a VideoView from the common
 * widget module. inflate creates the tree and bind finds the three children by id in order. It
 * throws a NullPointerException naming the first absent one, so a binding is returned only when
 * all three are present.
 */
package com.elvivan.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.ar.R;
import com.elvivan.module.common.widget.video.VideoView;

public final class XpopupGuideStepVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * Stores the three children and the root without checking them; bind performs the checks before
   * calling this.
   */
  public XpopupGuideStepVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView title, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.title = title;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupGuideStepVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true. Inflating with attachToRoot false
   * keeps the layout root as the value handed to bind.
   */
  @NonNull
  public static XpopupGuideStepVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_guide_step_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing views with the ids iv_close, title and
   * video_player.
   */
  @NonNull
  public static XpopupGuideStepVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id changes before each lookup, a missing video_player leaves id equal to
    // R.id.video_player even though iv_close and title were found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root is cast, so a non-ConstraintLayout
      // root throws ClassCastException here.
      return new XpopupGuideStepVideoBinding((ConstraintLayout) rootView, ivClose, title,
          videoPlayer);
    }
    // Reports the missing view by its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
