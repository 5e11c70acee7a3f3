/*
 * Inflates or wraps the activity_fold_merge_range layout and finds its list and merge label once.
 * Both inflate overloads end in bind, the only place the views are looked up, so a layout missing
 * either ID fails at once.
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

/** Holds the views of the activity_fold_merge_range layout. */
public final class ActivityFoldMergeRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMerge;

  public ActivityFoldMergeRangeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvContent, @NonNull TextView tvMerge) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvMerge = tvMerge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoldMergeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoldMergeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so the returned root
    // is the layout's own root, not the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_fold_merge_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoldMergeRangeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still naming the missing view. The
    // message then reports, for example, rv_content when the list is absent.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_merge;
      TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityFoldMergeRangeBinding((ConstraintLayout) rootView, rvContent, tvMerge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
