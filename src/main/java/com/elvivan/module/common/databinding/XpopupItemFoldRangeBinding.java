/*
 * Binds the xpopup_item_fold_range layout. Its ConstraintLayout root is exposed a second time as
 * layout, alongside a TextView and a plain View found by id. bind requires both children and
 * reports the first missing one in a NullPointerException.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupItemFoldRangeBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout: bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewCheck;

  public XpopupItemFoldRangeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull TextView tvName, @NonNull View viewCheck) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.tvName = tvName;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static XpopupItemFoldRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupItemFoldRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_item_fold_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupItemFoldRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than looked up, so no id check applies to it. A root of
      // another type throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_check;
      // Kept as View, so any widget with id view_check satisfies the lookup.
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      return new XpopupItemFoldRangeBinding((ConstraintLayout) rootView, layout, tvName, viewCheck);
    }
    // id is assigned before every break, so it names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
