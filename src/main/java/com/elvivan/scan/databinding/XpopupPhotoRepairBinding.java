/*
 * Gives typed access to the views of the xpopup_photo_repair layout: its root ConstraintLayout, a
 * checkbox, two text views and an image. Both inflate methods inflate the layout and pass the root
 * to bind, which can also be used on a view that is already inflated. bind checks each child id in
 * turn and either returns a filled binding or throws, naming the first child that is missing.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class XpopupPhotoRepairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView choicePhoto;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public XpopupPhotoRepairBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView choicePhoto, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.choicePhoto = choicePhoto;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPhotoRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPhotoRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the parent, if any, only supplies layout params,
    // and attaching to it is done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_photo_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPhotoRepairBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in the order checkbox, choicephoto, image, title; the first null ends the
    // block, so later ids are never checked and only one missing view is reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.choicephoto;
      TextView choicePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choicePhoto == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout.
      return new XpopupPhotoRepairBinding((ConstraintLayout) rootView, checkbox, choicePhoto, image,
          title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
