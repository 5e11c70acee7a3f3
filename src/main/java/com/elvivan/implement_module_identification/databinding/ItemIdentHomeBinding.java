/*
 * Binds the item_ident_home layout: a ConstraintLayout root with a logo image and four text views.
 * Both inflate overloads end in bind, which looks up each required child under the root by id. It
 * either returns a binding holding all of them or throws with the name of the first absent id, so
 * no field of a built binding is null.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_identification.R;

public final class ItemIdentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView logoImage;

  @NonNull
  public final TextView divideText;

  @NonNull
  public final TextView picSizeText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  public ItemIdentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView logoImage, @NonNull TextView divideText,
      @NonNull TextView picSizeText, @NonNull TextView sizeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.divideText = divideText;
    this.picSizeText = picSizeText;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ident_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentHomeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A null lookup breaks out of the labelled block, skipping the constructor and landing on the
    // throw; ids are tried as logo, divide, pic size, size, title, so if both txt_size and
    // txt_title are absent the message names txt_size.
    missingId: {
      id = R.id.img_logo;
      ImageFilterView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.txt_divide;
      TextView divideText = ViewBindings.findChildViewById(rootView, id);
      if (divideText == null) {
        break missingId;
      }

      id = R.id.txt_pic_size;
      TextView picSizeText = ViewBindings.findChildViewById(rootView, id);
      if (picSizeText == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ItemIdentHomeBinding((ConstraintLayout) rootView, logoImage, divideText,
          picSizeText, sizeText, titleText);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
