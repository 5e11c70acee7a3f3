/*
 * Binds a list item layout made of an icon, a second image for a VIP badge, and a name text view.
 * inflate creates the item and passes it to bind. bind finds the three children by id in order
 * before building the binding. Holders of the binding reach the views through its fields and the
 * top ConstraintLayout through getRoot.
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

public final class XpopupCommonListBottomItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Required like the other views: if the layout lacks iv_vip, bind throws instead of leaving this
   * field null.
   */
  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvName;

  public XpopupCommonListBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView ivVip, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivVip = ivVip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCommonListBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned item is detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCommonListBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_common_list_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCommonListBottomItemBinding bind(@NonNull View rootView) {
    int id;
    // Searches icon, then iv_vip, then tv_name; id is updated before each search, so after a break
    // it names the first view found missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded; the root is cast to ConstraintLayout, and
      // any other root type throws ClassCastException.
      return new XpopupCommonListBottomItemBinding((ConstraintLayout) rootView, icon, ivVip,
          tvName);
    }
    // For example, a layout without iv_vip leaves id as R.id.iv_vip, and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
