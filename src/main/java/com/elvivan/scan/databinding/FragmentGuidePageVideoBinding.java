/*
 * Binds the fragment_guide_page_video layout to typed fields under a ConstraintLayout root: text
 * actions, a title image, a text view and a VideoView from the common widget module. It has the
 * same pattern as the picture guide page, but a video player replaces the guide image. The inflate
 * overloads inflate the layout and delegate to bind, which finds each child by id and constructs
 * the binding. If a child is absent, bind throws instead of returning.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.video.VideoView;
import com.elvivan.scan.R;

public final class FragmentGuidePageVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Taken from the id experlence_immediately, which is spelled differently from this field.
   */
  @NonNull
  public final AppCompatTextView experienceButton;

  @NonNull
  public final AppCompatImageView guideTitleImage;

  @NonNull
  public final AppCompatTextView nextStep;

  @NonNull
  public final AppCompatTextView skipGuide;

  @NonNull
  public final TextView tvNone;

  /**
   * Looked up last in bind, so when any other child is also missing, that child's id is the one
   * reported.
   */
  @NonNull
  public final VideoView videoPlayer;

  public FragmentGuidePageVideoBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView experienceButton, @NonNull AppCompatImageView guideTitleImage,
      @NonNull AppCompatTextView nextStep, @NonNull AppCompatTextView skipGuide,
      @NonNull TextView tvNone, @NonNull VideoView videoPlayer) {
    this.root = root;
    this.experienceButton = experienceButton;
    this.guideTitleImage = guideTitleImage;
    this.nextStep = nextStep;
    this.skipGuide = skipGuide;
    this.tvNone = tvNone;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGuidePageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root view carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root instead of parent while still letting
    // parent shape its layout params. Attaching happens separately below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_guide_page_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePageVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.experlence_immediately;
      AppCompatTextView experienceButton = ViewBindings.findChildViewById(rootView, id);
      if (experienceButton == null) {
        break missingId;
      }

      id = R.id.guide_title_image;
      AppCompatImageView guideTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleImage == null) {
        break missingId;
      }

      id = R.id.next_step;
      AppCompatTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.skip_guide;
      AppCompatTextView skipGuide = ViewBindings.findChildViewById(rootView, id);
      if (skipGuide == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Runs only when every lookup found its view, and the cast assumes the layout's root element
      // is a ConstraintLayout.
      return new FragmentGuidePageVideoBinding((ConstraintLayout) rootView, experienceButton,
          guideTitleImage, nextStep, skipGuide, tvNone, videoPlayer);
    }
    // Here id is the first id whose lookup returned null, and it is converted to its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
