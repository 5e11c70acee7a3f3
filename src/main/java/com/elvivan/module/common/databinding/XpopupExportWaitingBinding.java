/*
 * Holds typed references to the views of the xpopup_export_waiting layout: a root
 * ConstraintLayout, a LinearLayoutCompat, an ExportProgressBar and two AppCompatTextView children.
 * Both inflate overloads end in bind. bind looks up each child by its R.id, stops at the first one
 * that is absent and throws an exception naming it. Otherwise bind builds the instance through the
 * constructor, and since every field is final the references stay fixed for the life of the
 * object.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.ExportProgressBar;

public final class XpopupExportWaitingBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the inflated root to this type, so the layout's
   * top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adContainerView;

  @NonNull
  public final ExportProgressBar exportProgress;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView progressNum;

  public XpopupExportWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adContainerView, @NonNull ExportProgressBar exportProgress,
      @NonNull AppCompatTextView messageContent, @NonNull AppCompatTextView progressNum) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.exportProgress = exportProgress;
    this.messageContent = messageContent;
    this.progressNum = progressNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupExportWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupExportWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params and the call returns the layout root rather than the parent; attaching happens
    // separately below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.xpopup_export_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupExportWaitingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the id of the first missing
    // view. Lookups run in the order written here: if both export_progress and progress_num are
    // absent, the message names export_progress.
    missingId: {
      id = R.id.ad_container_view;
      LinearLayoutCompat adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.export_progress;
      // findChildViewById is generic, so the result is cast to ExportProgressBar on assignment; a
      // view of another class under this id throws ClassCastException instead of breaking out.
      ExportProgressBar exportProgress = ViewBindings.findChildViewById(rootView, id);
      if (exportProgress == null) {
        break missingId;
      }

      id = R.id.message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.progress_num;
      AppCompatTextView progressNum = ViewBindings.findChildViewById(rootView, id);
      if (progressNum == null) {
        break missingId;
      }

      return new XpopupExportWaitingBinding((ConstraintLayout) rootView, adContainerView,
          exportProgress, messageContent, progressNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
