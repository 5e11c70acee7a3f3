/*
 * Turns one list-row layout into a holder of typed views. inflate builds the view tree without
 * attaching it, adds it to a parent if asked, then passes the root to bind. bind looks up each
 * required child by ID and builds the holder. bind throws a NullPointerException naming the first
 * ID it cannot find, so a layout edit that drops or renames a child fails at bind time instead of
 * leaving a null field.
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

public final class DocumentResultsListviewItemBinding implements ViewBinding {
  /**
   * The row's top-level container, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so a layout with another root type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consSelect;

  @NonNull
  public final TextView filename;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView saveTime;

  @NonNull
  public final View selectedView;

  public DocumentResultsListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consSelect, @NonNull TextView filename, @NonNull ImageView image,
      @NonNull TextView saveTime, @NonNull View selectedView) {
    this.rootView = rootView;
    this.consSelect = consSelect;
    this.filename = filename;
    this.image = image;
    this.saveTime = saveTime;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentResultsListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentResultsListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params;
    // with true here, inflate would return the parent instead of the row.
    View root = inflater.inflate(R.layout.document_results_listview_item, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is used here, so callers passing attachToParent true must
      // pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentResultsListviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this labelled block
    // leaves id holding the one that failed.
    missingId: {
      id = R.id.cons_select;
      ConstraintLayout consSelect = ViewBindings.findChildViewById(rootView, id);
      if (consSelect == null) {
        break missingId;
      }

      id = R.id.filename;
      TextView filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.save_time;
      TextView saveTime = ViewBindings.findChildViewById(rootView, id);
      if (saveTime == null) {
        break missingId;
      }

      id = R.id.selected_view;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      return new DocumentResultsListviewItemBinding((ConstraintLayout) rootView, consSelect,
          filename, image, saveTime, selectedView);
    }
    // For example, if only save_time is absent, the first three lookups succeed, id stays at
    // R.id.save_time, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
