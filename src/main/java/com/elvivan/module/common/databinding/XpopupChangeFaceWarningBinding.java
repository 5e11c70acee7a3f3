/*
 * Binds the xpopup_change_face_warning layout: text views xpopup_close and xpopup_title, and the
 * image xpopup_waring_image, all required. The inflate overloads build the tree and delegate to
 * bind. bind searches the IDs in order and returns a binding with the ConstraintLayout root, or
 * throws NullPointerException naming the first ID absent from the layout.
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

public final class XpopupChangeFaceWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView xpopupClose;

  @NonNull
  public final AppCompatTextView xpopupTitle;

  @NonNull
  public final AppCompatImageView xpopupWaringImage;

  public XpopupChangeFaceWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView xpopupClose, @NonNull AppCompatTextView xpopupTitle,
      @NonNull AppCompatImageView xpopupWaringImage) {
    this.rootView = rootView;
    this.xpopupClose = xpopupClose;
    this.xpopupTitle = xpopupTitle;
    this.xpopupWaringImage = xpopupWaringImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupChangeFaceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupChangeFaceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand if requested. With attachToParent
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.xpopup_change_face_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupChangeFaceWarningBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break reports the exact missing view. For example, a
    // layout lacking xpopup_waring_image passes the first two checks and fails the third, which is
    // reported by its own resource name.
    missingId: {
      id = R.id.xpopup_close;
      AppCompatTextView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      id = R.id.xpopup_title;
      AppCompatTextView xpopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpopupTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_waring_image;
      AppCompatImageView xpopupWaringImage = ViewBindings.findChildViewById(rootView, id);
      if (xpopupWaringImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new XpopupChangeFaceWarningBinding((ConstraintLayout) rootView, xpopupClose,
          xpopupTitle, xpopupWaringImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
