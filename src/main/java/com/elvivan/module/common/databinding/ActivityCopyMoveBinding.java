/*
 * Holds typed references to the views of the activity_copy_move layout, so callers do not look
 * them up by id again. Either inflate overload builds the view tree from that layout and passes
 * its root to bind. bind looks up nine child views by id in a fixed order and hands them, with the
 * root, to the constructor. If a child is missing, bind stops at the first gap with a
 * NullPointerException naming that id, so a binding object is only returned when every view was
 * found.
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

public final class ActivityCopyMoveBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the View given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoveCopy;

  @NonNull
  public final TextView tvNewFold;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given and checks nothing; only bind ensures that each one was found under
   * the same root.
   */
  public ActivityCopyMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consTop,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvContent, @NonNull TextView tvEmpty,
      @NonNull TextView tvLocation, @NonNull TextView tvMoveCopy, @NonNull TextView tvNewFold,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consTop = consTop;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tvEmpty = tvEmpty;
    this.tvLocation = tvLocation;
    this.tvMoveCopy = tvMoveCopy;
    this.tvNewFold = tvNewFold;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and the
    // parent only supplies layout parameters. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_copy_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyMoveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup. For example, if cons_bottom is found but cons_top is not, id
    // still holds R.id.cons_top at the break, the later views are never looked up, and the message
    // names cons_top.
    missingId: {
      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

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

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_move_copy;
      TextView tvMoveCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCopy == null) {
        break missingId;
      }

      id = R.id.tv_new_fold;
      TextView tvNewFold = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the passed view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all lookups have succeeded.
      return new ActivityCopyMoveBinding((ConstraintLayout) rootView, consBottom, consTop, ivBack,
          rvContent, tvEmpty, tvLocation, tvMoveCopy, tvNewFold, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
