/*
 * Binds the xpopup_add_privacy layout's two image children to typed fields. inflate creates the
 * tree and hands its root to bind, which looks each child up once. bind returns a holder only when
 * both are found and otherwise throws, naming the absent id.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupAddPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView privacyImage;

  @NonNull
  public final AppCompatImageView xpopupClose;

  public XpopupAddPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView privacyImage, @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.privacyImage = privacyImage;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAddPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAddPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so root is the layout's top view. Attaching is done
    // on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_add_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAddPrivacyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // privacy_image is checked first. If it is absent, the error names it even when xpopup_close
    // is absent too.
    missingId: {
      id = R.id.privacy_image;
      AppCompatImageView privacyImage = ViewBindings.findChildViewById(rootView, id);
      if (privacyImage == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // Both image arguments are AppCompatImageView, so their order must match the constructor.
      // The cast requires a ConstraintLayout root.
      return new XpopupAddPrivacyBinding((ConstraintLayout) rootView, privacyImage, xpopupClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
