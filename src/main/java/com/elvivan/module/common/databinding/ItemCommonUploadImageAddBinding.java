/*
 * Gives typed access to an add-image tile built from R.layout.item_common_upload_image_add, a
 * ConstraintLayout root with one image child and one text child. inflate builds the tree and calls
 * bind, which requires both children by ID and throws NullPointerException naming the first one
 * absent.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

/**
 * A view binding class for the layout `item_common_upload_image_add.xml`.
 * 
 */
public final class ItemCommonUploadImageAddBinding implements ViewBinding {
  /**
   * Same object as containerView, because bind passes the root into both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root view instance, same as getRoot().
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView uploadImageText;

  public ItemCommonUploadImageAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull ImageView addImage,
      @NonNull TextView uploadImageText) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.addImage = addImage;
    this.uploadImageText = uploadImageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonUploadImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built with no parent, so it is left unattached and gets no layout params made by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonUploadImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_upload_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUploadImageAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout containerView = (ConstraintLayout) rootView;
      id = R.id.iv_add;
      // findChildViewById returns null when no child or descendant of the root has this ID, and
      // the check below turns that into the error path.
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // iv_add is checked first, so when both views are missing the message names only iv_add.
      id = R.id.upload_image_text;
      TextView uploadImageText = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageText == null) {
        break missingId;
      }

      return new ItemCommonUploadImageAddBinding(containerView, containerView, addImage,
          uploadImageText);
    }
    // getResourceName gives the readable name of the ID left in id, and it is used only to build
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
