/*
 * Gives typed access to the children of the xpopup_multiple_face_change layout: two XRecyclerView
 * lists, a text view and a plain View whose names begin with startMakePicture, an image view for
 * closing and a title text. Both inflate overloads route through bind. bind resolves the six ids
 * in a fixed order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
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

import me.charity.core.frame.XRecyclerView;

public final class XpopupMultipleSyreNoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView faceRecyclerView;

  @NonNull
  public final AppCompatTextView startMakePictureFace;

  @NonNull
  public final View startMakePictureView;

  @NonNull
  public final XRecyclerView userAvatarRecyclerView;

  @NonNull
  public final AppCompatImageView xpopupClose;

  @NonNull
  public final AppCompatTextView xpopupTitle;

  public XpopupMultipleSyreNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView faceRecyclerView, @NonNull AppCompatTextView startMakePictureFace,
      @NonNull View startMakePictureView, @NonNull XRecyclerView userAvatarRecyclerView,
      @NonNull AppCompatImageView xpopupClose, @NonNull AppCompatTextView xpopupTitle) {
    this.rootView = rootView;
    this.faceRecyclerView = faceRecyclerView;
    this.startMakePictureFace = startMakePictureFace;
    this.startMakePictureView = startMakePictureView;
    this.userAvatarRecyclerView = userAvatarRecyclerView;
    this.xpopupClose = xpopupClose;
    this.xpopupTitle = xpopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupMultipleSyreNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps only the layout parameters
    // declared in its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMultipleSyreNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is xpopup_multiple_face_change. The result is added to
    // parent by hand so that inflate returns the layout root rather than parent. A null parent
    // combined with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.xpopup_multiple_face_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMultipleSyreNoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching. When a lookup returns null, the break leaves id
    // set to that child's id. For example, if face_recycler_view and start_make_picture_face are
    // found but start_make_picture_view is not, the message names start_make_picture_view.
    int id;
    missingId: {
      id = R.id.face_recycler_view;
      XRecyclerView faceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faceRecyclerView == null) {
        break missingId;
      }

      id = R.id.start_make_picture_face;
      AppCompatTextView startMakePictureFace = ViewBindings.findChildViewById(rootView, id);
      if (startMakePictureFace == null) {
        break missingId;
      }

      id = R.id.start_make_picture_view;
      // Typed as a plain View, so any view class placed under this id passes the lookup.
      View startMakePictureView = ViewBindings.findChildViewById(rootView, id);
      if (startMakePictureView == null) {
        break missingId;
      }

      id = R.id.user_avatar_recycler_view;
      XRecyclerView userAvatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      // findChildViewById returns the type the caller asks for, so if the view under xpopup_close
      // is not an AppCompatImageView, this assignment throws a ClassCastException rather than
      // returning null.
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      id = R.id.xpopup_title;
      AppCompatTextView xpopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpopupTitle == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast fails.
      return new XpopupMultipleSyreNoBinding((ConstraintLayout) rootView, faceRecyclerView,
          startMakePictureFace, startMakePictureView, userAvatarRecyclerView, xpopupClose,
          xpopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
