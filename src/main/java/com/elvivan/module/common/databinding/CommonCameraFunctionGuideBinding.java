/*
 * Binds the views of the common_camera_function_guide layout. inflate builds the tree, and bind
 * looks up seven required children by id: a checkbox, an image, three text views, a video view and
 * a plain background view, which it stores with the ConstraintLayout root. Some field names differ
 * from their ids: guideImage comes from iv_guide, okText from tv_ok and backgroundView from
 * view_bg. Lookups stop at the first missing id, which is reported in a NullPointerException, so a
 * returned binding holds all seven views.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.video.VideoView;

public final class CommonCameraFunctionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView okText;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final View backgroundView;

  public CommonCameraFunctionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView guideImage,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView okText, @NonNull VideoView videoPlayer,
      @NonNull View backgroundView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.guideImage = guideImage;
    this.message = message;
    this.title = title;
    this.okText = okText;
    this.videoPlayer = videoPlayer;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCameraFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCameraFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_camera_function_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCameraFunctionGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Lookups run in the listed order. If both title and tv_ok are absent, the break happens at
    // title, and only title is named in the error.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // view_bg is looked up as a plain View, so a view of any type with that id satisfies it.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes after all seven lookups, so a root of
      // another type surfaces as a ClassCastException only once every child was found.
      return new CommonCameraFunctionGuideBinding((ConstraintLayout) rootView, checkbox, guideImage,
          message, title, okText, videoPlayer, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
