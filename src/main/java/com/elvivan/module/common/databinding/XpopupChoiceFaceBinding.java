/*
 * Binds the face-choice popup layout and exposes its camera and gallery text views and its close
 * image as fields. inflate builds the layout, attaches it only when asked, then calls bind. bind
 * finds the three children before it creates the binding. getRoot returns the inflated
 * ConstraintLayout that holds them.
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

public final class XpopupChoiceFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView startCamera;

  @NonNull
  public final AppCompatTextView startGallery;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public XpopupChoiceFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView startCamera, @NonNull AppCompatTextView startGallery,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.startCamera = startCamera;
    this.startGallery = startGallery;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChoiceFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches the view and supplies no parent, so layout params must come from
    // whoever adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChoiceFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xpopup_choice_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChoiceFaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run camera, gallery, then close, and id is overwritten before each one, so a break
    // reports exactly the view that was not found; later views are never searched after a miss.
    missingId: {
      id = R.id.start_camera;
      AppCompatTextView startCamera = ViewBindings.findChildViewById(rootView, id);
      if (startCamera == null) {
        break missingId;
      }

      id = R.id.start_gallery;
      AppCompatTextView startGallery = ViewBindings.findChildViewById(rootView, id);
      if (startGallery == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element has another type fails
      // here instead of producing a binding.
      return new XpopupChoiceFaceBinding((ConstraintLayout) rootView, startCamera, startGallery,
          xpopupClose);
    }
    // The message uses the full resource name of the failing id, such as the package-qualified
    // name of xpopup_close when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
