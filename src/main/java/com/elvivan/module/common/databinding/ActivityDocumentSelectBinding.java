/*
 * Gives typed access to a document-selection screen's views. These are a top bar with title,
 * cancel and select-all texts, a SmartRefreshLayout around the file RecyclerView, and five action
 * texts for share, move/copy, combine, delete and more. inflate builds the tree and passes it to
 * bind, which resolves eleven ids in order and throws on the first one it cannot find. Unlike the
 * other bindings, its rootView field and its constructor are public.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvivan.module.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of the activity_document_select layout. */
public final class ActivityDocumentSelectBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView moveCopyText;

  @NonNull
  public final TextView combineText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView moreText;

  /**
   * Public and unchecked, so code may build a holder from views it already has; only bind ensures
   * every view came from one inflated tree.
   */
  public ActivityDocumentSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topLayout, @NonNull TextView titleText, @NonNull TextView cancelText, @NonNull TextView selectAllText, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView fileList, @NonNull TextView shareText, @NonNull TextView moveCopyText, @NonNull TextView combineText, @NonNull TextView deleteText, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.selectAllText = selectAllText;
    this.refreshLayout = refreshLayout;
    this.fileList = fileList;
    this.shareText = shareText;
    this.moveCopyText = moveCopyText;
    this.combineText = combineText;
    this.deleteText = deleteText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root takes its layout params from parent. It is added
    // once below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks to the shared error code with id still set to that view's id. The
    // return inside the block is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Field names do not follow the ids here: cancelText is looked up as tv_cancel,
      // selectAllText as tv_select_all, and the five action texts under tv_ ids.
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Because the lookup is generic, a view of another class under refresh_layout throws
      // ClassCastException at this assignment rather than yielding null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_move_copy;
      TextView moveCopyText = ViewBindings.findChildViewById(rootView, id);
      if (moveCopyText == null) {
        break missingId;
      }

      id = R.id.tv_combine;
      TextView combineText = ViewBindings.findChildViewById(rootView, id);
      if (combineText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityDocumentSelectBinding((ConstraintLayout) rootView, topLayout, titleText, cancelText, selectAllText, refreshLayout, fileList, shareText, moveCopyText, combineText, deleteText, moreText);
    }
    // The message carries the missing id's full package:type/entry name, for example one ending in
    // id/tv_more when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
