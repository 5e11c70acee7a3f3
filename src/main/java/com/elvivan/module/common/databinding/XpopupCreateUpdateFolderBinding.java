/*
 * Binds the xpopup_create_update_folder layout: a ConstraintLayout root, one AppCompatEditText,
 * one ImageView and three TextViews. inflate builds the tree and passes the root to bind. bind
 * resolves the five children by id in a fixed order and constructs the binding only after every
 * lookup succeeds, so it never returns a partly filled instance.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupCreateUpdateFolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field to id mapping used by bind: editText is edittext, clearIcon is iv_clear, cancelText is
   * tv_cancel, okText is tv_ok and titleText is tv_title.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns each reference once; the fields are final, so the binding always points at the views
   * it was built with.
   */
  public XpopupCreateUpdateFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView clearIcon,
      @NonNull TextView cancelText, @NonNull TextView okText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.editText = editText;
    this.clearIcon = clearIcon;
    this.cancelText = cancelText;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCreateUpdateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCreateUpdateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached to here; the addView call attaches it
    // only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_create_update_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCreateUpdateFolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.edittext;
      // findChildViewById is generic, so its result is cast to the declared type; if the view
      // under edittext is not an AppCompatEditText, this line throws ClassCastException.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title also appears in other layouts; the search stays inside this rootView's tree, so
      // those other views cannot be picked up here.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null views.
      return new XpopupCreateUpdateFolderBinding((ConstraintLayout) rootView, editText, clearIcon,
          cancelText, okText, titleText);
    }
    // The id still holds the first missing lookup, so the message names that view even if later
    // ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
