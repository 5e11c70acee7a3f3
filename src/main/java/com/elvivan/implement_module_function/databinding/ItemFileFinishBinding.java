/*
 * Binds the item_file_finish layout: a ConstraintLayout root and five views found below it by id,
 * among them image_share. inflate builds the layout and hands its root to bind. bind resolves the
 * ids in a fixed order and constructs the object only when none is missing; otherwise it reports
 * the first id it could not find.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class ItemFileFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageFilterView imageShare;

  @NonNull
  public final ImageFilterView imgRightNow;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtTime;

  public ItemFileFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageFilterView imageShare, @NonNull ImageFilterView imgRightNow,
      @NonNull TextView txtFileName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.image = image;
    this.imageShare = imageShare;
    this.imgRightNow = imgRightNow;
    this.txtFileName = txtFileName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no layout params are taken from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, so bind
    // receives the right view; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_file_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileFinishBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageFilterView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.img_right_now;
      ImageFilterView imgRightNow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightNow == null) {
        break missingId;
      }

      id = R.id.txt_file_name;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFileFinishBinding((ConstraintLayout) rootView, image, imageShare, imgRightNow,
          txtFileName, txtTime);
    }
    // The failure is reported as a NullPointerException whose message carries the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
