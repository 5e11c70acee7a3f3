/*
 * Binds the layout_tab_ex layout: a RelativeLayout root holding two AppCompatImageViews, a
 * LinearLayoutCompat, a MsgView and an AppCompatTextView, all resolved by id. Its ids match the
 * other tab bindings except that iv_tab_icon is replaced by iv_tab_icon_left and
 * iv_tab_icon_right, and both of those must exist in the layout. Creation runs from inflate to
 * bind to the constructor. bind is the only step that checks the children; it stops at the first
 * absent id and reports it in a NullPointerException.
 */
package me.charity.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.charity.core.R;
import me.charity.core.frame.tablayout.widget.MsgView;

public final class LayoutTabExBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivTabIconLeft;

  @NonNull
  public final AppCompatImageView ivTabIconRight;

  @NonNull
  public final LinearLayoutCompat llTap;

  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  /**
   * Stores its arguments unchecked; the non-null state of the fields comes from bind.
   */
  public LayoutTabExBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivTabIconLeft, @NonNull AppCompatImageView ivTabIconRight,
      @NonNull LinearLayoutCompat llTap, @NonNull MsgView rtvMsgTip,
      @NonNull AppCompatTextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIconLeft = ivTabIconLeft;
    this.ivTabIconRight = ivTabIconRight;
    this.llTap = llTap;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabExBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params; add getRoot() to a container to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the new root that bind expects.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabExBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Both icon ids are checked before ll_tap. A layout that lacks both icons reports
      // iv_tab_icon_left, because the left one is looked up first.
      id = R.id.iv_tab_icon_left;
      AppCompatImageView ivTabIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIconLeft == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon_right;
      AppCompatImageView ivTabIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIconRight == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayoutCompat llTap = ViewBindings.findChildViewById(rootView, id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      AppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutTabExBinding((RelativeLayout) rootView, ivTabIconLeft, ivTabIconRight, llTap,
          rtvMsgTip, tvTabTitle);
    }
    // id here is the first missing child, for example R.id.tv_tab_title when only the title view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
