/*
 * Binds item_home_common_image, a ConstraintLayout root with an AppCompatImageView and a TextView.
 * inflate builds the tree without attaching, adds it to the parent only on request, and hands the
 * root to bind, which looks up image then title and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

/** Binds item_home_common_image. Holds image, title. */
public final class ItemHomeCommonImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  private ItemHomeCommonImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommonImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommonImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the view is added by hand below; with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_home_common_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommonImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image is checked first, so if both views were missing the message would name image, never
      // title.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a miss here reports title rather than image.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both views were found; the root cast fails with ClassCastException on
      // any other root type.
      return new ItemHomeCommonImageBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
