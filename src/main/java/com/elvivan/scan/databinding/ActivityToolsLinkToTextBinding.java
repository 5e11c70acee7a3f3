/*
 * Binds the activity_tools_link_to_text layout to seven typed children under a ConstraintLayout
 * root. Every binding comes from bind. bind resolves cons_top, et_url, iv_back, tv_audio,
 * tv_image, tv_next and tv_video in that order and throws naming the first one absent. The fields
 * are final, so the binding keeps the views that were present when bind ran.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class ActivityToolsLinkToTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  /**
   * The field references the view itself, so reading its text gives the current input, not the
   * text at bind time.
   */
  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvImage;

  /**
   * Typed AppCompatTextView while its siblings tv_audio, tv_image and tv_video are plain TextView,
   * so the layout must declare a class assignable to AppCompatTextView for tv_next.
   */
  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvVideo;

  public ActivityToolsLinkToTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull EditText etUrl, @NonNull ImageView ivBack,
      @NonNull TextView tvAudio, @NonNull TextView tvImage, @NonNull AppCompatTextView tvNext,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.etUrl = etUrl;
    this.ivBack = ivBack;
    this.tvAudio = tvAudio;
    this.tvImage = tvImage;
    this.tvNext = tvNext;
    this.tvVideo = tvVideo;
  }

  @NonNull
  public static ActivityToolsLinkToTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // All seven checks share one exit: each sets id and breaks out, and only the return at the end
    // of the block leaves the method normally.
    missingId: {
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, R.id.cons_top);
      if (consTop == null) {
        id = R.id.cons_top;
        break missingId;
      }
      EditText etUrl = ViewBindings.findChildViewById(rootView, R.id.et_url);
      if (etUrl == null) {
        id = R.id.et_url;
        break missingId;
      }
      // The ids cons_top and iv_back also appear in the show layout's binding. Each binding
      // searches only below its own root, so the two do not collide.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }
      TextView tvAudio = ViewBindings.findChildViewById(rootView, R.id.tv_audio);
      if (tvAudio == null) {
        id = R.id.tv_audio;
        break missingId;
      }
      TextView tvImage = ViewBindings.findChildViewById(rootView, R.id.tv_image);
      if (tvImage == null) {
        id = R.id.tv_image;
        break missingId;
      }
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        id = R.id.tv_next;
        break missingId;
      }
      TextView tvVideo = ViewBindings.findChildViewById(rootView, R.id.tv_video);
      if (tvVideo == null) {
        id = R.id.tv_video;
        break missingId;
      }
      return new ActivityToolsLinkToTextBinding((ConstraintLayout) rootView, consTop, etUrl, ivBack,
          tvAudio, tvImage, tvNext, tvVideo);
    }
    // Example: if tv_next alone is absent, the first five lookups pass, id becomes R.id.tv_next
    // and the message ends with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityToolsLinkToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsLinkToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching; addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tools_link_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
