/*
 * Connects the views of the xpopup_set_call_show layout to typed, final fields, so callers never
 * look them up by ID themselves. Both inflate overloads build the layout and then pass its root to
 * bind. bind looks up the four child views in a fixed order and throws on the first one it cannot
 * find. Otherwise it wraps the root, cast to ConstraintLayout, together with those views. The
 * binding only holds references; the views belong to the inflated hierarchy.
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

public final class XpopupSetCallShowBinding implements ViewBinding {
  /**
   * The same object getRoot returns, so attaching, detaching or sizing the popup means working
   * with this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView setCallShow;

  @NonNull
  public final AppCompatTextView setCallShowWithoutTip;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public XpopupSetCallShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView setCallShow, @NonNull AppCompatTextView setCallShowWithoutTip,
      @NonNull VideoView videoPlayer, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.setCallShow = setCallShow;
    this.setCallShowWithoutTip = setCallShowWithoutTip;
    this.videoPlayer = videoPlayer;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static XpopupSetCallShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root takes its layout params
   * from the parent but is added by hand only when attachToParent is true; in that case parent
   * must not be null, since addView is called on it.
   */
  @NonNull
  public static XpopupSetCallShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_set_call_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSetCallShowBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID that failed; if
    // only set_call_show_without_tip is absent, the exception message ends with that entry's full
    // resource name.
    int id;
    missingId: {
      id = R.id.set_call_show;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches, which is what lets a missing view reach the break below.
      AppCompatTextView setCallShow = ViewBindings.findChildViewById(rootView, id);
      if (setCallShow == null) {
        break missingId;
      }

      id = R.id.set_call_show_without_tip;
      AppCompatTextView setCallShowWithoutTip = ViewBindings.findChildViewById(rootView, id);
      if (setCallShowWithoutTip == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new XpopupSetCallShowBinding((ConstraintLayout) rootView, setCallShow,
          setCallShowWithoutTip, videoPlayer, xpopupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
