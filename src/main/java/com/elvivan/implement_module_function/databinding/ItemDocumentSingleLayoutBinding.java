/*
 * Binds the item_document_single_layout layout, whose only view is a PhotoView root. inflate
 * inflates it, attaches it to the parent when asked, and calls bind. bind null-checks the root and
 * returns a binding whose two fields both refer to that view.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_function.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ItemDocumentSingleLayoutBinding implements ViewBinding {
  @NonNull
  public final PhotoView rootView;

  @NonNull
  public final PhotoView photo;

  public ItemDocumentSingleLayoutBinding(@NonNull PhotoView rootView, @NonNull PhotoView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentSingleLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // photo is the root itself, not a child found by id; a root that is not a PhotoView throws
    // ClassCastException here.
    PhotoView photo = (PhotoView) rootView;

    return new ItemDocumentSingleLayoutBinding((PhotoView) rootView, photo);
  }
}
