/*
 * Binds item_common_count_member_guide: a ConstraintLayout root with an error icon, a right-side
 * icon and a title text. bind looks them up by iv_error, iv_right_icon and tv_title, in that
 * order, and throws naming the first one absent. The field names differ from those ids, so the
 * pairing of id to field exists only in bind.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class ItemCommonCountMemberGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id iv_error.
   */
  @NonNull
  public final ImageFilterView errorIcon;

  /**
   * Filled from the view with id iv_right_icon.
   */
  @NonNull
  public final ImageView rightIcon;

  /**
   * Filled from the view with id tv_title.
   */
  @NonNull
  public final TextView title;

  public ItemCommonCountMemberGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView errorIcon, @NonNull ImageView rightIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonCountMemberGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonCountMemberGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The addView below performs attaching and
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_common_count_member_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonCountMemberGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so when a lookup returns null the break leaves id
    // pointing at that view and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_error;
      ImageFilterView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById is generic, so the assignment casts to the declared type. A view of
      // another type under tv_title causes a ClassCastException here rather than a null.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCommonCountMemberGuideBinding((ConstraintLayout) rootView, errorIcon,
          rightIcon, title);
    }
    // For example, if iv_error and iv_right_icon are found but tv_title is not, the message ends
    // with a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
