/*
 * Gives typed access to the views of the activity_remake_call_show layout. The two inflate methods
 * create the layout and route its root through bind. bind looks up five children by id and builds
 * the object only when all of them are present. If one is missing, no object is built, and it
 * throws with that id's resource name. Fields are final, so one instance keeps pointing at the
 * same views for as long as the caller holds it.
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

public final class ActivityRemakeCallShowBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the incoming view to ConstraintLayout, so any other root type
   * throws a ClassCastException.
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
  public final AppCompatTextView startMakeCallShow;

  /**
   * Typed as the module's own VideoView, so the view with id video_player must be of that class,
   * or a subclass, for bind to succeed.
   */
  @NonNull
  public final VideoView videoPlayer;

  public ActivityRemakeCallShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomControlLayout, @NonNull AppCompatImageView pageFinish,
      @NonNull XRecyclerView recyclerView, @NonNull AppCompatTextView startMakeCallShow,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.bottomControlLayout = bottomControlLayout;
    this.pageFinish = pageFinish;
    this.recyclerView = recyclerView;
    this.startMakeCallShow = startMakeCallShow;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, for a caller that sets the root as content
   * itself.
   */
  @NonNull
  public static ActivityRemakeCallShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemakeCallShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here because LayoutInflater returns the parent when it attaches, and
    // bind needs the layout root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_remake_call_show, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemakeCallShowBinding bind(@NonNull View rootView) {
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

      id = R.id.start_make_call_show;
      AppCompatTextView startMakeCallShow = ViewBindings.findChildViewById(rootView, id);
      if (startMakeCallShow == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, so no field of the new instance is null.
      return new ActivityRemakeCallShowBinding((ConstraintLayout) rootView, bottomControlLayout,
          pageFinish, recyclerView, startMakeCallShow, videoPlayer);
    }
    // Example: with recycler_view and video_player both absent, the loop stops at recycler_view.
    // Only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
