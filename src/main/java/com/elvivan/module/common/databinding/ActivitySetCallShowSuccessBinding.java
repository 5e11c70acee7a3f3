/*
 * Binds the call-show success screen's layout. inflate builds the tree from the layout resource
 * and passes its root to bind. bind looks up two text views, an image view and a VideoView by id
 * and stores them with the root in final fields. A missing id makes bind throw, so a binding it
 * returns always holds all four views plus the root.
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
import com.elvivan.module.common.widget.video.VideoView;

public final class ActivitySetCallShowSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backHome;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView startCallShowManage;

  @NonNull
  public final VideoView videoPlayer;

  public ActivitySetCallShowSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backHome, @NonNull AppCompatImageView pageFinish,
      @NonNull AppCompatTextView startCallShowManage, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.pageFinish = pageFinish;
    this.startCallShowManage = startCallShowManage;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, the one to attach to the screen.
    return rootView;
  }

  @NonNull
  public static ActivitySetCallShowSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCallShowSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the result is its own root; attaching
    // happens only in the next step.
    View root = inflater.inflate(R.layout.activity_set_call_show_success, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetCallShowSuccessBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in the order back_home, page_finish, start_call_show_manage, video_player.
      // If page_finish and video_player are both absent, the message names page_finish.
      id = R.id.back_home;
      AppCompatTextView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.start_call_show_manage;
      AppCompatTextView startCallShowManage = ViewBindings.findChildViewById(rootView, id);
      if (startCallShowManage == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or this cast throws.
      return new ActivitySetCallShowSuccessBinding((ConstraintLayout) rootView, backHome,
          pageFinish, startCallShowManage, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
