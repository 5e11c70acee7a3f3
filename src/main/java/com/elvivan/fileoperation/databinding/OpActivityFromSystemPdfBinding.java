/*
 * View binding for op_activity_from_system_pdf that holds typed references to its root
 * ConstraintLayout and twelve child views. inflate builds the view tree and hands it to bind. bind
 * finds each required child by id and throws on the first one that is absent, so a returned
 * instance always has every field set.
 */
package com.elvivan.fileoperation.databinding;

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

import com.hjq.bar.TitleBar;
import com.elvivan.fileoperation.R;

/**
 * Fields are final and set once in the constructor; callers reach views through them rather than
 * by calling findViewById.
 */
public final class OpActivityFromSystemPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consPhone;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllFile;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSystemManager;

  @NonNull
  public final TextView tvWx;

  public OpActivityFromSystemPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottom, @NonNull ConstraintLayout consPhone,
      @NonNull ImageView ivQq, @NonNull ImageView ivSystem, @NonNull ImageView ivWx,
      @NonNull RecyclerView rvContent, @NonNull TitleBar titleBar, @NonNull TextView tvAllFile,
      @NonNull TextView tvImport, @NonNull TextView tvQq, @NonNull TextView tvSystemManager,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.consBottom = consBottom;
    this.consPhone = consPhone;
    this.ivQq = ivQq;
    this.ivSystem = ivSystem;
    this.ivWx = ivWx;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvAllFile = tvAllFile;
    this.tvImport = tvImport;
    this.tvQq = tvQq;
    this.tvSystemManager = tvSystemManager;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpActivityFromSystemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpActivityFromSystemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens below only when requested, and
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.op_activity_from_system_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and externally supplied roots go through the same lookup, so both get the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static OpActivityFromSystemPdfBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Every lookup stores its id in id before searching, so a break leaves id naming exactly the
    // view that was not found.
    missingId: {
      id = R.id.cons_bottom;
      // The search covers the root's descendants, so a view that exists elsewhere in the window
      // does not satisfy it.
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_phone;
      ConstraintLayout consPhone = ViewBindings.findChildViewById(rootView, id);
      if (consPhone == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_system;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_file;
      TextView tvAllFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFile == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_system_manager;
      TextView tvSystemManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemManager == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other view type fails this cast
      // with a ClassCastException.
      return new OpActivityFromSystemPdfBinding((ConstraintLayout) rootView, consBottom,
          consPhone, ivQq, ivSystem, ivWx, rvContent, titleBar, tvAllFile, tvImport, tvQq,
          tvSystemManager, tvWx);
    }
    // Reached only through a break; the name has the form
    // "com.elvivan.fileoperation:id/cons_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    // The error type is a NullPointerException, so callers that catch layout mismatches must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
