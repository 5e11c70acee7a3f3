/*
 * Gives typed access to the config_window_layout views. inflate builds the tree and bind collects
 * six required children by id plus the root itself, throwing a NullPointerException that names the
 * first absent id. A returned instance therefore has no null fields, and the fields rootView and
 * root hold the same view.
 */
package com.elvivan.implement_module_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_camera.R;

public final class ConfigWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View closeBgView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same ConstraintLayout object as rootView; bind sets it by casting the root, not by searching
   * for a child with that id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  public ConfigWindowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull View bottomView, @NonNull ImageView closeButton, @NonNull View closeBgView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.closeButton = closeButton;
    this.closeBgView = closeBgView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below, so bind always
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.config_window_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the view that failed; reaching the end of the block means a return,
    // so the lines after it run only on failure.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_bg_view;
      View closeBgView = ViewBindings.findChildViewById(rootView, id);
      if (closeBgView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no null check here: the given view itself is used, so root can never trigger
      // the missing-view exception, but a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Example: with bg_view through recyclerView present and title absent, id becomes R.id.title
      // at the break and the exception message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConfigWindowLayoutBinding((ConstraintLayout) rootView, bgView, bottomView,
          closeButton, closeBgView, recyclerView, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
