/*
 * Binds the mutiple_edit_listview_item layout, which holds five required views: an add-photo
 * container and its wrapper, a PhotoView with its own ConstraintLayout, and a remove icon. inflate
 * builds the tree and bind checks the views in a fixed order. bind stops at the first one that is
 * absent and reports it, or returns a holder with all five plus the root. Every view is required,
 * so a layout missing any of them can never be bound.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.picedit.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class MutipleEditListviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addPhoto;

  @NonNull
  public final RelativeLayout addPhotoLayout;

  /**
   * Zoomable image view from the picture library; bind accepts it only if the view under this id
   * is a PhotoView, otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final PhotoView image;

  /**
   * A second ConstraintLayout inside the root; unlike rootView it is found by id and never cast
   * from the root.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView remove;

  public MutipleEditListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addPhoto, @NonNull RelativeLayout addPhotoLayout,
      @NonNull PhotoView image, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView remove) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addPhotoLayout = addPhotoLayout;
    this.image = image;
    this.imageLayout = imageLayout;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutipleEditListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutipleEditListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only on request; with attachToParent true a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.mutiple_edit_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutipleEditListviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Checks run in this order: add_photo, add_photo_layout, image, image_layout, remove. If, for
    // example, image and remove are both absent, only image is reported because the break skips
    // the rest.
    missingId: {
      id = R.id.add_photo;
      LinearLayoutCompat addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.add_photo_layout;
      RelativeLayout addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoLayout == null) {
        break missingId;
      }

      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so an id carried by the root itself would
      // count as missing.
      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Last check; passing it means all five views exist, and the constructor below receives them
      // in the order they were found.
      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root is cast here, after every child is found, so a non-ConstraintLayout root throws
      // ClassCastException only once all lookups pass.
      return new MutipleEditListviewItemBinding((ConstraintLayout) rootView, addPhoto,
          addPhotoLayout, image, imageLayout, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
