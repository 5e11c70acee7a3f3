/*
 * Gives typed access to the two children of the activity_document_out_file layout, a RecyclerView
 * and a plain View under top_line. Both inflate methods end in bind, which looks up each child by
 * id and throws, naming the first one missing. If both are found, bind builds the object around
 * the ConstraintLayout root.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class ActivityDocumentOutFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held only as View, so subclass methods are not available on it without a cast.
   */
  @NonNull
  public final View topLine;

  public ActivityDocumentOutFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View topLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentOutFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentOutFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind expects; attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.activity_document_out_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentOutFileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Runs only after both children were found, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityDocumentOutFileBinding((ConstraintLayout) rootView, recyclerView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
