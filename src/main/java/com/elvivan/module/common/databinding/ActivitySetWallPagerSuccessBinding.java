/*
 * Binds the wallpaper success screen's layout. inflate builds the tree from the layout resource
 * and gives its root to bind. bind finds two text views, an image view and a VideoView by id and
 * stores them with the root in final fields. A missing id makes bind throw, so a binding it
 * returns always carries all four views.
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

public final class ActivitySetWallPagerSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backHome;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView startWallPagerManage;

  @NonNull
  public final VideoView videoPlayer;

  public ActivitySetWallPagerSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backHome, @NonNull AppCompatImageView pageFinish,
      @NonNull AppCompatTextView startWallPagerManage, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.pageFinish = pageFinish;
    this.startWallPagerManage = startWallPagerManage;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, the one to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivitySetWallPagerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWallPagerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout's own root; a given parent
    // only sets its layout params.
    View root = inflater.inflate(R.layout.activity_set_wall_pager_success, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWallPagerSuccessBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Order is back_home, page_finish, start_wall_pager_manage, video_player. With back_home and
      // video_player both missing, only back_home is reported.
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

      id = R.id.start_wall_pager_manage;
      AppCompatTextView startWallPagerManage = ViewBindings.findChildViewById(rootView, id);
      if (startWallPagerManage == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivitySetWallPagerSuccessBinding((ConstraintLayout) rootView, backHome,
          pageFinish, startWallPagerManage, videoPlayer);
    }
    // Gives the full resource name of the id that failed, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
