/*
 * Binds the xpopup_change_face_experience_message layout: two text views, start_home and
 * start_wait, and the image xpopup_message_image. The inflate overloads build the tree and pass it
 * to bind. bind resolves the three IDs in order, throws on the first one missing, and otherwise
 * wraps them with the ConstraintLayout root. The result holds only final references, so a binding
 * belongs to exactly one inflated tree.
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

public final class XpopupChangeFaceExperienceMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView startHome;

  @NonNull
  public final AppCompatTextView startWait;

  @NonNull
  public final AppCompatImageView xpopupMessageImage;

  public XpopupChangeFaceExperienceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView startHome, @NonNull AppCompatTextView startWait,
      @NonNull AppCompatImageView xpopupMessageImage) {
    this.rootView = rootView;
    this.startHome = startHome;
    this.startWait = startWait;
    this.xpopupMessageImage = xpopupMessageImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceExperienceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceExperienceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it on request. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.xpopup_change_face_experience_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceExperienceMessageBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, breaking out keeps the ID that failed. If
    // start_wait is absent, for instance, xpopup_message_image is skipped and the message names
    // start_wait.
    missingId: {
      id = R.id.start_home;
      AppCompatTextView startHome = ViewBindings.findChildViewById(rootView, id);
      if (startHome == null) {
        break missingId;
      }

      id = R.id.start_wait;
      AppCompatTextView startWait = ViewBindings.findChildViewById(rootView, id);
      if (startWait == null) {
        break missingId;
      }

      id = R.id.xpopup_message_image;
      AppCompatImageView xpopupMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupMessageImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new XpopupChangeFaceExperienceMessageBinding((ConstraintLayout) rootView, startHome,
          startWait, xpopupMessageImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
