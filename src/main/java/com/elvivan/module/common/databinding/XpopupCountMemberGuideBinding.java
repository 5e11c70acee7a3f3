/*
 * Holds references to the ten child views of a member guide popup layout: a close icon, an image
 * and text pair on the right, an error list, a title, two more text views and two check views.
 * inflate builds the layout, attaches it only on request, then calls bind. bind resolves every id
 * in a fixed order and throws at the first miss. The constructor stores only what bind passes to
 * it. getRoot returns the top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupCountMemberGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ImageFilterView, so a view with id iv_right of a type that is not assignable to it
   * fails with a ClassCastException in bind rather than a missing-view error.
   */
  @NonNull
  public final ImageFilterView ivRight;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RecyclerView rvError;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAnymore;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvRight;

  /**
   * Declared as plain View, so any widget type carrying the view_check id satisfies the lookup.
   */
  @NonNull
  public final View viewCheck;

  /**
   * Unlike viewCheck, this one must be an ImageView for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageView viewCheck2;

  public XpopupCountMemberGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageFilterView ivRight, @NonNull ImageView ivRightIcon,
      @NonNull RecyclerView rvError, @NonNull TextView title, @NonNull TextView tvAnymore,
      @NonNull TextView tvCapture, @NonNull TextView tvRight, @NonNull View viewCheck,
      @NonNull ImageView viewCheck2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.ivRightIcon = ivRightIcon;
    this.rvError = rvError;
    this.title = title;
    this.tvAnymore = tvAnymore;
    this.tvCapture = tvCapture;
    this.tvRight = tvRight;
    this.viewCheck = viewCheck;
    this.viewCheck2 = viewCheck2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCountMemberGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must attach the returned root and give
    // it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCountMemberGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when attachToParent is true; the explicit
    // addView below does it, and it throws if parent is null.
    View root = inflater.inflate(R.layout.xpopup_count_member_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCountMemberGuideBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order, and each one overwrites id before searching. A break
    // therefore skips every later lookup and leaves id naming the first view that is missing. The
    // final return is reached only when all ten are present.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageFilterView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.rv_error;
      RecyclerView rvError = ViewBindings.findChildViewById(rootView, id);
      if (rvError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_anymore;
      TextView tvAnymore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnymore == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The result is kept as View, so the generic lookup places no type demand on this child.
      id = R.id.view_check;
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.view_check2;
      ImageView viewCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast assumes a
      // ConstraintLayout at the top of the layout.
      return new XpopupCountMemberGuideBinding((ConstraintLayout) rootView, ivClose, ivRight,
          ivRightIcon, rvError, title, tvAnymore, tvCapture, tvRight, viewCheck, viewCheck2);
    }
    // For example, with every view present except tv_capture, id holds R.id.tv_capture, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
