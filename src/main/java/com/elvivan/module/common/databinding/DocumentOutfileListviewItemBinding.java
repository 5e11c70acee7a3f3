/*
 * Binds the views of the document_outfile_listview_item layout: a ConstraintLayout root with a
 * file name text, an image and a save time text. inflate builds the tree, and bind finds the three
 * children by id in the order filename, image, save_time. It stops at the first one missing and
 * reports it in a NullPointerException.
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

public final class DocumentOutfileListviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filename;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView saveTime;

  public DocumentOutfileListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filename, @NonNull ImageView image, @NonNull TextView saveTime) {
    this.rootView = rootView;
    this.filename = filename;
    this.image = image;
    this.saveTime = saveTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentOutfileListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root gets the parent's layout params but stays detached. With
   * true, addView attaches it after inflation.
   */
  @NonNull
  public static DocumentOutfileListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_outfile_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose views carry the three ids, whether or not it came from inflate above.
   */
  @NonNull
  public static DocumentOutfileListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.save_time;
      TextView saveTime = ViewBindings.findChildViewById(rootView, id);
      if (saveTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a root of
      // another type fails here with a ClassCastException.
      return new DocumentOutfileListviewItemBinding((ConstraintLayout) rootView, filename, image,
          saveTime);
    }
    // For example, if filename and image are found but save_time is not, id holds R.id.save_time
    // and the message names save_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
