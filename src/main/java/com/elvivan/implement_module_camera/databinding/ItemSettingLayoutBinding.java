/*
 * View binding for the settings list item. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds three required children in the order icon, title, mark, and builds the
 * binding from them and the root. The first child not found stops the lookup with a
 * NullPointerException that carries that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_camera.R;

/** Binds item_setting_layout. Holds image_icon, title_text, selected_mark. */
public final class ItemSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView selectedMark;

  /**
   * Only bind calls this constructor, and only once all three views are non-null.
   */
  private ItemSettingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon, @NonNull TextView titleText, @NonNull ImageView selectedMark) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.titleText = titleText;
    this.selectedMark = selectedMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root then has no parent to turn its layout_ attributes
   * into LayoutParams, and it stays unattached.
   */
  @NonNull
  public static ItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false makes LayoutParams match the parent without attaching, so
    // bind receives the item root. addView below does the attaching. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the child that could not be
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.selected_mark;
      // selected_mark must be an ImageView here, unlike the check view of the license item, which
      // is a plain View.
      ImageView selectedMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedMark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSettingLayoutBinding((ConstraintLayout) rootView, imageIcon, titleText, selectedMark);
    }
    // If title_text is missing, id still holds R.id.title_text, and the message ends with its full
    // name, such as package:id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
