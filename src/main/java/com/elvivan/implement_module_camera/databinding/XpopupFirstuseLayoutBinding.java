/*
 * Wraps an inflated first-use popup whose ConstraintLayout root holds a close icon, an image, a
 * title, a subtitle, a next-step image and a confirm text, each in a typed final field. The
 * inflate overloads create the tree and pass it to bind. bind resolves the six ids in declaration
 * order, stops at the first one absent from the tree and throws a NullPointerException carrying
 * that id's resource name. A holder is made only inside bind, after every lookup has returned a
 * view.
 */
package com.elvivan.implement_module_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_camera.R;

/** Binds xpopup_firstuse_layout. Holds close, image, title, subtitle, next_step, confirm. */
public final class XpopupFirstuseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatImageView nextStep;

  @NonNull
  public final TextView confirm;

  private XpopupFirstuseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull AppCompatImageView image, @NonNull TextView title, @NonNull TextView subtitle, @NonNull AppCompatImageView nextStep, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.nextStep = nextStep;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFirstuseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFirstuseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root itself. Attaching happens once
    // below and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_firstuse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFirstuseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each null lookup into a jump to the error code, where id still
    // names the missing view. For example, a layout without next_step fails with that name after
    // close, image, title and subtitle were found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById is generic, so the declared type is enforced only by this assignment; a
      // view of another class under the same id throws ClassCastException.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.next_step;
      AppCompatImageView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new XpopupFirstuseLayoutBinding((ConstraintLayout) rootView, close, image, title, subtitle, nextStep, confirm);
    }
    // getResourceName gives the id's full package:type/entry name, which is what the exception
    // message ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
