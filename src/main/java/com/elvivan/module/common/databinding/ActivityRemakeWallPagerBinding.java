/*
 * Provides typed references to the views of the activity_remake_wall_pager layout. inflate builds
 * the layout and delegates to bind, which checks five required children by id. bind constructs the
 * binding only when all five are found, and throws with the first missing id's resource name
 * otherwise. The fields are set once in the constructor and stay fixed. getRoot returns the view
 * to hand to the screen, and each child is read from its field.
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

import me.charity.core.frame.XRecyclerView;

public final class ActivityRemakeWallPagerBinding implements ViewBinding {
  /**
   * Holds the layout's top view. bind requires it to be a ConstraintLayout and throws a
   * ClassCastException for any other type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomControlLayout;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView startMakeWallPager;

  /**
   * Must be the module's VideoView class, or a subclass, at id video_player; a plain framework
   * view there would not satisfy this field's type.
   */
  @NonNull
  public final VideoView videoPlayer;

  public ActivityRemakeWallPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomControlLayout, @NonNull AppCompatImageView pageFinish,
      @NonNull XRecyclerView recyclerView, @NonNull AppCompatTextView startMakeWallPager,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.bottomControlLayout = bottomControlLayout;
    this.pageFinish = pageFinish;
    this.recyclerView = recyclerView;
    this.startMakeWallPager = startMakeWallPager;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityRemakeWallPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemakeWallPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind expects.
    // The parent is still given so the right layout params are generated.
    View root = inflater.inflate(R.layout.activity_remake_wall_pager, parent, false);
    // Attaching needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemakeWallPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_control_layout;
      ConstraintLayout bottomControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlLayout == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_make_wall_pager;
      AppCompatTextView startMakeWallPager = ViewBindings.findChildViewById(rootView, id);
      if (startMakeWallPager == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Only reached after all five lookups found a view, so the constructor receives no nulls.
      return new ActivityRemakeWallPagerBinding((ConstraintLayout) rootView, bottomControlLayout,
          pageFinish, recyclerView, startMakeWallPager, videoPlayer);
    }
    // Example: if start_make_wall_pager alone is missing, the break leaves id at
    // R.id.start_make_wall_pager, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
