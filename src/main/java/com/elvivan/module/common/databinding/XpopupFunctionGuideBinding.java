/*
 * Binds the xpopup_function_guide layout: a root ConstraintLayout holding a CheckBox, an
 * ImageView, three AppCompatTextView children, a VideoView and a plain View. The two inflate
 * overloads inflate the layout resource and hand it to bind. bind resolves the seven children by
 * id in sequence and constructs the object, or throws a NullPointerException naming the first id
 * it could not find. Every field is final and set once in the constructor, so a binding always
 * points at the views it was built with.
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

public final class XpopupFunctionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Must be the VideoView class from this module's widget package; a view of another class under
   * video_player fails the assignment cast in bind with ClassCastException.
   */
  @NonNull
  public final VideoView videoPlayer;

  /**
   * Typed as View, so a view of any class under view_bg satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewBg;

  public XpopupFunctionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivGuide, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvOk,
      @NonNull VideoView videoPlayer, @NonNull View viewBg) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivGuide = ivGuide;
    this.message = message;
    this.title = title;
    this.tvOk = tvOk;
    this.videoPlayer = videoPlayer;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_function_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFunctionGuideBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable and one throw site, so the order here decides which id
    // is reported: with both tv_ok and view_bg absent, the message names tv_ok.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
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
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new XpopupFunctionGuideBinding((ConstraintLayout) rootView, checkbox, ivGuide, message,
          title, tvOk, videoPlayer, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
