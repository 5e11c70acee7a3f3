/*
 * Binds the xpopup_document_fold_operation layout: a ConstraintLayout root, a nested
 * ConstraintLayout, a close ImageView and four TextViews. Inflation passes the root to bind. bind
 * resolves the six children by id in a fixed order and builds the binding only when all six exist;
 * otherwise it throws a NullPointerException that names the first id it could not find.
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

public final class XpopupDocumentFoldOperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under cons_top; the ids cons_top, iv_close, tv_move and tv_name are also used by the
   * copy/move binding, but each binding resolves them only inside its own root.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * deleteText maps to tv_delete, moveText to tv_move, nameText to tv_name and renameText to
   * tv_rename; closeIcon maps to iv_close.
   */
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView moveText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView renameText;

  /**
   * Takes the seven views in the same order bind finds them, root first.
   */
  public XpopupDocumentFoldOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView closeIcon,
      @NonNull TextView deleteText, @NonNull TextView moveText, @NonNull TextView nameText,
      @NonNull TextView renameText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.closeIcon = closeIcon;
    this.deleteText = deleteText;
    this.moveText = moveText;
    this.nameText = nameText;
    this.renameText = renameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDocumentFoldOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDocumentFoldOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is done separately so the
    // inflater itself never adds the view.
    View root = inflater.inflate(R.layout.xpopup_document_fold_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDocumentFoldOperationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Six lookups run in declaration order; for example, if tv_delete and tv_rename are both
    // absent, the block is left at tv_delete and only that id is reported.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // As with every lookup here, a view under tv_delete that is not a TextView throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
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

      id = R.id.tv_rename;
      TextView renameText = ViewBindings.findChildViewById(rootView, id);
      if (renameText == null) {
        break missingId;
      }

      // Reached only after all six children were found, so every field of the new binding is
      // non-null.
      return new XpopupDocumentFoldOperationBinding((ConstraintLayout) rootView, topLayout,
          closeIcon, deleteText, moveText, nameText, renameText);
    }
    // At this point id holds the first missing view's id; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
