/*
 * Wraps the item_common_document_detail layout in typed fields for the img_wather_logo image, a
 * file icon and a name label. The inflate methods build the view tree and hand its root to bind.
 * bind casts the root and then looks up the three children in a fixed order. It returns an
 * instance only if every child is found; otherwise it throws an exception naming the first ID that
 * is missing.
 */
package com.elvivan.module.common.databinding;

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

import com.elvivan.module.common.R;

public final class ItemCommonDocumentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageFilterView watermarkLogo;

  @NonNull
  public final ImageFilterView fileIcon;

  @NonNull
  public final TextView nameText;

  public ItemCommonDocumentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageFilterView watermarkLogo,
      @NonNull ImageFilterView fileIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.watermarkLogo = watermarkLogo;
    this.fileIcon = fileIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the layout's root element are ignored and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView attaches the root afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_document_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDocumentDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the given view is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups stop at the first null. If img_wather_logo is present but iv_file is missing, the
      // message names iv_file and tv_name is never searched.
      id = R.id.img_wather_logo;
      ImageFilterView watermarkLogo = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLogo == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageFilterView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemCommonDocumentDetailBinding((ConstraintLayout) rootView, container,
          watermarkLogo, fileIcon, nameText);
    }
    // id holds whichever of the three IDs failed, and its resource name becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
