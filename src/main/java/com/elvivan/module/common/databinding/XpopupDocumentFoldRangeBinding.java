/*
 * Binds the xpopup_document_fold_range layout: a ConstraintLayout root, a nested ConstraintLayout,
 * a close ImageView, a RecyclerView and a name TextView. inflate builds the tree and passes the
 * root to bind. bind checks the four children in order and either returns a complete binding or
 * throws a NullPointerException that names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupDocumentFoldRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under cons_top; closeIcon maps to iv_close, contentList to rv_content and nameText to
   * tv_name.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The RecyclerView is stored as found; any adapter or layout manager comes from the layout or
   * from the caller, not from this class.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView nameText;

  /**
   * Plain assignment with no checks; instances built through bind are guaranteed complete.
   */
  public XpopupDocumentFoldRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView closeIcon,
      @NonNull RecyclerView contentList, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.closeIcon = closeIcon;
    this.contentList = contentList;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDocumentFoldRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDocumentFoldRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the addView call below dereferences it.
    View root = inflater.inflate(R.layout.xpopup_document_fold_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDocumentFoldRangeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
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

      id = R.id.rv_content;
      // findChildViewById returns null when rv_content is absent from the subtree, which ends the
      // block with id still set to rv_content.
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws ClassCastException otherwise,
      // even when all four children were found.
      return new XpopupDocumentFoldRangeBinding((ConstraintLayout) rootView, topLayout, closeIcon,
          contentList, nameText);
    }
    // Builds the message from the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
