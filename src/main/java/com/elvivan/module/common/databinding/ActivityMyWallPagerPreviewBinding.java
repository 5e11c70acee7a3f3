/*
 * Binds the wallpaper preview layout. inflate builds R.layout.activity_my_wall_pager_preview and
 * hands its root to bind. bind finds six required child views by id and returns them, with the
 * root, in a holder that never changes. A missing view ends binding with a NullPointerException
 * that names its id.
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

public final class ActivityMyWallPagerPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * mobileDate and mobileTime are plain text views under mobile_date and mobile_time. The binding
   * fills in no date or time itself.
   */
  @NonNull
  public final AppCompatTextView mobileDate;

  @NonNull
  public final AppCompatTextView mobileTime;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView remake;

  @NonNull
  public final AppCompatTextView setWallPager;

  /**
   * This is the module's own VideoView class, the same one the call-show preview binding uses, not
   * android.widget.VideoView.
   */
  @NonNull
  public final VideoView videoPlayer;

  public ActivityMyWallPagerPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView mobileDate, @NonNull AppCompatTextView mobileTime,
      @NonNull AppCompatImageView pageFinish, @NonNull AppCompatTextView remake,
      @NonNull AppCompatTextView setWallPager, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.mobileDate = mobileDate;
    this.mobileTime = mobileTime;
    this.pageFinish = pageFinish;
    this.remake = remake;
    this.setWallPager = setWallPager;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWallPagerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWallPagerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching is
    // done below only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_wall_pager_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWallPagerPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if mobile_date, mobile_time and page_finish are found but remake is not, the break
    // leaves id as R.id.remake. The three views already found are dropped, and the exception names
    // remake.
    missingId: {
      id = R.id.mobile_date;
      AppCompatTextView mobileDate = ViewBindings.findChildViewById(rootView, id);
      if (mobileDate == null) {
        break missingId;
      }

      id = R.id.mobile_time;
      AppCompatTextView mobileTime = ViewBindings.findChildViewById(rootView, id);
      if (mobileTime == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.remake;
      AppCompatTextView remake = ViewBindings.findChildViewById(rootView, id);
      if (remake == null) {
        break missingId;
      }

      id = R.id.set_wall_pager;
      AppCompatTextView setWallPager = ViewBindings.findChildViewById(rootView, id);
      if (setWallPager == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // All six views are present. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityMyWallPagerPreviewBinding((ConstraintLayout) rootView, mobileDate,
          mobileTime, pageFinish, remake, setWallPager, videoPlayer);
    }
    // getResourceName turns the failed int id back into its full resource name, so the message
    // says which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
