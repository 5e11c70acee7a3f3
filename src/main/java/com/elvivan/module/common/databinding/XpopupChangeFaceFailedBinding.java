/*
 * Binds the xpopup_change_face_failed layout, whose three required children are xpopup_close and
 * xpopup_title as text views and xpopup_failed_image as an image. Both inflate paths run through
 * bind. bind searches the IDs in order and either returns a binding that holds them with the
 * ConstraintLayout root, or throws naming the first ID it could not find.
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

public final class XpopupChangeFaceFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView xpopupClose;

  @NonNull
  public final AppCompatImageView xpopupFailedImage;

  @NonNull
  public final AppCompatTextView xpopupTitle;

  public XpopupChangeFaceFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView xpopupClose, @NonNull AppCompatImageView xpopupFailedImage,
      @NonNull AppCompatTextView xpopupTitle) {
    this.rootView = rootView;
    this.xpopupClose = xpopupClose;
    this.xpopupFailedImage = xpopupFailedImage;
    this.xpopupTitle = xpopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added manually; parent is only dereferenced when
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.xpopup_change_face_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceFailedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the exact view missing. For example, a
    // layout without xpopup_title passes the first two checks and fails on the third, and the
    // message names xpopup_title.
    missingId: {
      id = R.id.xpopup_close;
      // The result is cast to AppCompatTextView on assignment, so a view of another class with
      // this ID throws ClassCastException.
      AppCompatTextView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      id = R.id.xpopup_failed_image;
      AppCompatImageView xpopupFailedImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupFailedImage == null) {
        break missingId;
      }

      id = R.id.xpopup_title;
      AppCompatTextView xpopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpopupTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new XpopupChangeFaceFailedBinding((ConstraintLayout) rootView, xpopupClose,
          xpopupFailedImage, xpopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
