/*
 * Wraps the xpopup_change_face_by_reward_video layout. inflate builds the view tree and always
 * hands it to bind, which looks up the three required child views by ID. The constructor then
 * stores those views with the ConstraintLayout root in public final fields. Because of this, a
 * layout that lacks any of the IDs fails when the binding is created, not later when a field is
 * used.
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

public final class XpopupChangeFaceByRewardVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rewardVideoImage;

  @NonNull
  public final AppCompatTextView startChange;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public XpopupChangeFaceByRewardVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rewardVideoImage, @NonNull AppCompatTextView startChange,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.rewardVideoImage = rewardVideoImage;
    this.startChange = startChange;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceByRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceByRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand below, so parent only supplies
    // layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.xpopup_change_face_by_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceByRewardVideoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the last lookup tried, so breaking out leaves it naming the first
    // missing view. For example, if start_change is absent, xpopup_close is never searched and the
    // message names start_change.
    missingId: {
      id = R.id.reward_video_image;
      AppCompatImageView rewardVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardVideoImage == null) {
        break missingId;
      }

      id = R.id.start_change;
      AppCompatTextView startChange = ViewBindings.findChildViewById(rootView, id);
      if (startChange == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new XpopupChangeFaceByRewardVideoBinding((ConstraintLayout) rootView, rewardVideoImage,
          startChange, xpopupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
