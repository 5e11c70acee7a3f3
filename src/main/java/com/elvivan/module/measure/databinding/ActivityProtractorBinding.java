/*
 * Exposes the views of the activity_protractor layout as typed fields, among them a CameraX
 * PreviewView and a ProtractorView. bind resolves seven ids in declaration order. The first absent
 * id aborts with a NullPointerException carrying its resource name; otherwise the constructor
 * stores every view. The inflate overloads only build the tree and delegate to bind.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.measure.R;
import com.elvivan.module.measure.protractor.ProtractorView;

public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProtractorView protractorView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvLock;

  /**
   * Only stores the views it is given; bind is the sole place in this class where they are found
   * and checked.
   */
  public ActivityProtractorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView image, @NonNull PreviewView previewView,
      @NonNull ProtractorView protractorView, @NonNull TextView text, @NonNull TextView text2,
      @NonNull TextView tvLock) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.previewView = previewView;
    this.protractorView = protractorView;
    this.text = text;
    this.text2 = text2;
    this.tvLock = tvLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root element's layout_ attributes produce no layout params,
   * and the view is left unattached.
   */
  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand after inflation. With attachToParent true, parent must not be null
   * or addView throws.
   */
  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    // The typed locals also check class: a view under previewView that is not a PreviewView throws
    // ClassCastException instead of breaking to the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.protractorView;
      ProtractorView protractorView = ViewBindings.findChildViewById(rootView, id);
      if (protractorView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast fails otherwise, even though all
      // seven children were found.
      return new ActivityProtractorBinding((ConstraintLayout) rootView, back, image, previewView,
          protractorView, text, text2, tvLock);
    }
    // Only reached by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
