/*
 * Gives typed access to the root and six child views of the activity_document_results layout.
 * inflate creates the tree and forwards it to bind, which checks each id in turn and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException with the name of
 * the first missing id. The fields are final and assigned once by the constructor.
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

public final class ActivityDocumentResultsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout consEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read from the id R.id.removefile, whose spelling differs from the field name; the same holds
   * for shareFile and R.id.sharefile.
   */
  @NonNull
  public final TextView removeFile;

  @NonNull
  public final TextView shareFile;

  /**
   * Declared as a plain View, so any view class under top_line is accepted.
   */
  @NonNull
  public final View topLine;

  public ActivityDocumentResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout consEmpty,
      @NonNull RecyclerView recyclerView, @NonNull TextView removeFile,
      @NonNull TextView shareFile, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.consEmpty = consEmpty;
    this.recyclerView = recyclerView;
    this.removeFile = removeFile;
    this.shareFile = shareFile;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the root is added to parent only on request; in that
    // case parent cannot be null.
    View root = inflater.inflate(R.layout.activity_document_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If bottom_view and cons_empty are found but recyclerView is not, id holds R.id.recyclerView
    // at the break, and removefile, sharefile and top_line are never searched.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cons_empty;
      ConstraintLayout consEmpty = ViewBindings.findChildViewById(rootView, id);
      if (consEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.removefile;
      TextView removeFile = ViewBindings.findChildViewById(rootView, id);
      if (removeFile == null) {
        break missingId;
      }

      id = R.id.sharefile;
      TextView shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here.
      return new ActivityDocumentResultsBinding((ConstraintLayout) rootView, bottomView, consEmpty,
          recyclerView, removeFile, shareFile, topLine);
    }
    // Converts the failing id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
