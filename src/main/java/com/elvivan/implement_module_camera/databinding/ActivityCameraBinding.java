/*
 * Gives typed access to the views of the activity_camera layout. inflate builds the view tree and
 * hands its root to bind, which looks up ten required children by id and stores them with the root
 * ConstraintLayout in final fields. Lookups run in a fixed order and stop at the first absent
 * view, whose resource name goes into a NullPointerException, so a returned binding never holds a
 * null view. getRoot returns that outer layout for use as the screen's content.
 */
package com.elvivan.implement_module_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.faceunity.ui.seekbar.VerticalSeekBar;
import com.elvivan.implement_module_camera.R;
import com.elvivan.module.common.widget.WheelView;
import com.pelrofen.libcamera.LegacyCameraView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintZoomLayout;

  @NonNull
  public final AppCompatImageView lines;

  @NonNull
  public final LegacyCameraView previewView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final VerticalSeekBar seekBarZoom;

  @NonNull
  public final View viewBlackCover;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final WheelView wheelView;

  public ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout constraintZoomLayout,
      @NonNull AppCompatImageView lines, @NonNull LegacyCameraView previewView,
      @NonNull RecyclerView rvTab, @NonNull VerticalSeekBar seekBarZoom,
      @NonNull View viewBlackCover, @NonNull ViewPager2 viewPager2,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.constraintZoomLayout = constraintZoomLayout;
    this.lines = lines;
    this.previewView = previewView;
    this.rvTab = rvTab;
    this.seekBarZoom = seekBarZoom;
    this.viewBlackCover = viewBlackCover;
    this.viewPager2 = viewPager2;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; attaching is
    // done below, so bind receives the layout's own root rather than the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; a full run returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraint_zoom_layout;
      ConstraintLayout constraintZoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintZoomLayout == null) {
        break missingId;
      }

      id = R.id.lines;
      AppCompatImageView lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      // Example: if bottom_view, close, constraint_zoom_layout and lines are found but previewView
      // is not, id equals R.id.previewView at the break, the exception names that resource, and
      // rv_tab through wheelView are never searched.
      id = R.id.previewView;
      LegacyCameraView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.seek_bar_zoom;
      VerticalSeekBar seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      id = R.id.view_black_cover;
      View viewBlackCover = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackCover == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityCameraBinding((ConstraintLayout) rootView, bottomView, closeButton,
          constraintZoomLayout, lines, previewView, rvTab, seekBarZoom, viewBlackCover, viewPager2,
          wheelView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
