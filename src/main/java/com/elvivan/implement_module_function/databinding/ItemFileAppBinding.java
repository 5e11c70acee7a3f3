/*
 * Holds typed references to the views of the item_file_app layout: a ConstraintLayout root plus
 * seven descendants found by id. Callers either call inflate, which builds the layout and passes
 * its root to bind, or pass an already inflated root to bind directly. bind constructs the object
 * only after every lookup succeeds, so all fields are non-null once an instance exists.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class ItemFileAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageFilterView imageCheck;

  @NonNull
  public final ImageFilterView imgBigFile;

  @NonNull
  public final ImageFilterView imgRightNow;

  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtTime;

  public ItemFileAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageFilterView imageCheck, @NonNull ImageFilterView imgBigFile,
      @NonNull ImageFilterView imgRightNow, @NonNull ProgressBar seekBar,
      @NonNull TextView txtFileName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.image = image;
    this.imageCheck = imageCheck;
    this.imgBigFile = imgBigFile;
    this.imgRightNow = imgRightNow;
    this.seekBar = seekBar;
    this.txtFileName = txtFileName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which is what bind
    // needs; parent only supplies layout params. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_file_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileAppBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found.
    // For example, if image_check and txt_time are both absent, the checks stop at image_check and
    // only that name is reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_check;
      ImageFilterView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.img_big_file;
      ImageFilterView imgBigFile = ViewBindings.findChildViewById(rootView, id);
      if (imgBigFile == null) {
        break missingId;
      }

      id = R.id.img_right_now;
      ImageFilterView imgRightNow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightNow == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemFileAppBinding((ConstraintLayout) rootView, image, imageCheck, imgBigFile,
          imgRightNow, seekBar, txtFileName, txtTime);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
