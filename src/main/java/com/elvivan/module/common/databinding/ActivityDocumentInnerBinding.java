/*
 * Wraps the activity_document_inner layout in an object with one final field per child view it
 * needs. The inflate overloads build the layout and delegate to bind. bind resolves eleven
 * children by id in the order the fields are declared, then passes them with the root to the
 * constructor. The first absent id ends the search and raises a NullPointerException carrying that
 * id's resource name, so a partly filled binding is never returned. Callers reach the top view
 * through getRoot.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

import me.charity.core.frame.XRecyclerView;

public final class ActivityDocumentInnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreateFile;

  @NonNull
  public final ImageView ivCreateFold;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayoutCompat linearTop;

  /**
   * Typed as XRecyclerView, so the view under rv_content in this layout must be of that class;
   * ActivityCopyMoveBinding reads the same id as a plain RecyclerView.
   */
  @NonNull
  public final XRecyclerView rvContent;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views without checks; code that skips bind must make sure they belong to one tree.
   */
  public ActivityDocumentInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivCreateFile, @NonNull ImageView ivCreateFold, @NonNull ImageView ivOrder,
      @NonNull ImageView ivSelect, @NonNull LinearLayoutCompat linearTop,
      @NonNull XRecyclerView rvContent, @NonNull TextView tvAll, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.ivCreateFile = ivCreateFile;
    this.ivCreateFold = ivCreateFold;
    this.ivOrder = ivOrder;
    this.ivSelect = ivSelect;
    this.linearTop = linearTop;
    this.rvContent = rvContent;
    this.tvAll = tvAll;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root carries no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; it is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentInnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run top to bottom. If iv_create_file is absent, id holds R.id.iv_create_file when
    // the block is left, the eight later lookups are skipped, and the exception names
    // iv_create_file.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create_file;
      ImageView ivCreateFile = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFile == null) {
        break missingId;
      }

      id = R.id.iv_create_fold;
      ImageView ivCreateFold = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFold == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayoutCompat linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // findChildViewById returns whatever type the assignment asks for, so a view of another
      // class under rv_content fails here with a ClassCastException, not with the missing-view
      // error.
      XRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws.
      return new ActivityDocumentInnerBinding((ConstraintLayout) rootView, consTop, ivBack,
          ivCreateFile, ivCreateFold, ivOrder, ivSelect, linearTop, rvContent, tvAll, tvEmpty,
          tvTitle);
    }
    // Builds the error text from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
