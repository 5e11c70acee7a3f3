/*
 * Binds the xpopup_document_fold_copy_move layout: a ConstraintLayout root that contains a second
 * ConstraintLayout, a close ImageView and three TextViews. Both inflate overloads end in bind.
 * bind checks the five children in a fixed order and either returns a complete binding or throws a
 * NullPointerException that names the first missing id.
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

public final class XpopupDocumentFoldCopyMoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested layout found under cons_top, separate from rootView; bind looks it up like any other
   * child.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * closeIcon maps to iv_close, copyText to tv_copy, moveText to tv_move and nameText to tv_name.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView moveText;

  @NonNull
  public final TextView nameText;

  /**
   * No validation happens here; bind is the path that guarantees every argument is non-null.
   */
  public XpopupDocumentFoldCopyMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView closeIcon,
      @NonNull TextView copyText, @NonNull TextView moveText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.closeIcon = closeIcon;
    this.copyText = copyText;
    this.moveText = moveText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDocumentFoldCopyMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDocumentFoldCopyMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens only through the addView below, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.xpopup_document_fold_copy_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDocumentFoldCopyMoveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cons_top;
      // cons_top is checked first, so a layout missing it reports cons_top even if the later views
      // are gone too.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView moveText = ViewBindings.findChildViewById(rootView, id);
      if (moveText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; a different root class
      // throws ClassCastException here after all lookups have passed.
      return new XpopupDocumentFoldCopyMoveBinding((ConstraintLayout) rootView, topLayout,
          closeIcon, copyText, moveText, nameText);
    }
    // Converts the saved int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
