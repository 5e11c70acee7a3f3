/*
 * Binds the xpopup_fold_merge layout: a root ConstraintLayout, a nested ConstraintLayout, an
 * ImageView and three TextView children. Views are inflated from the layout resource and passed to
 * bind. bind looks each child up by id beneath the root, in the order of the constructor's
 * parameters, and either builds the object or throws naming the first missing id. The constructor
 * itself does no checks, so callers that build it directly must supply the non-null views
 * themselves.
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

public final class XpopupFoldMergeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id like the other children, so this is a separate ConstraintLayout beneath rootView,
   * not the root itself; findChildViewById searches the root's children and does not match the
   * root's own id.
   */
  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMergeBoth;

  @NonNull
  public final TextView tvMergeDelete;

  @NonNull
  public final TextView tvName;

  public XpopupFoldMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivClose, @NonNull TextView tvMergeBoth,
      @NonNull TextView tvMergeDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.ivClose = ivClose;
    this.tvMergeBoth = tvMergeBoth;
    this.tvMergeDelete = tvMergeDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFoldMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFoldMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_fold_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFoldMergeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cons_top is checked first, so when several children are absent and cons_top is among them,
      // the exception always names cons_top.
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_merge_both;
      TextView tvMergeBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeBoth == null) {
        break missingId;
      }

      id = R.id.tv_merge_delete;
      TextView tvMergeDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new XpopupFoldMergeBinding((ConstraintLayout) rootView, consTop, ivClose, tvMergeBoth,
          tvMergeDelete, tvName);
    }
    // getResourceName turns the int id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
