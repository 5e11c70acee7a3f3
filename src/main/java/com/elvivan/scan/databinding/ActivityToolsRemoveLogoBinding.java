/*
 * Gives typed, final references to the eight child views of the activity_tools_remove_logo layout
 * plus its root. inflate builds the layout and hands the root to bind. bind looks each child up by
 * id in declaration order and throws NullPointerException with the name of the first unresolved
 * id. An instance therefore only exists when every lookup succeeded, and its fields never change
 * after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityToolsRemoveLogoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final StandardGSYVideoPlayer gsyVideoPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Takes the views as given without any check; a caller that bypasses bind is responsible for
   * passing views that really belong to this layout.
   */
  public ActivityToolsRemoveLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull EditText etUrl, @NonNull Group groupVideo,
      @NonNull StandardGSYVideoPlayer gsyVideoPlayer, @NonNull ImageView ivBack,
      @NonNull AppCompatTextView tvNext, @NonNull TextView tvOk, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.etUrl = etUrl;
    this.groupVideo = groupVideo;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivBack = ivBack;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsRemoveLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsRemoveLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tools_remove_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsRemoveLogoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The order of lookups here decides which id is reported when several are missing: with both
    // et_url and tv_ok absent, et_url is named.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.gsyVideoPlayer;
      StandardGSYVideoPlayer gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new ActivityToolsRemoveLogoBinding((ConstraintLayout) rootView, consTop, etUrl,
          groupVideo, gsyVideoPlayer, ivBack, tvNext, tvOk, tvSave);
    }
    // Builds the message from the resource name of whichever id broke out of the block, not from
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
