/*
 * Turns the fragment_document layout into a typed object holding twenty required views below the
 * root, including two Layer helpers, a SmartRefreshLayout and an XRecyclerView. inflate always
 * finishes in bind. bind checks the ids one by one and calls the constructor only when every
 * lookup succeeds; the constructor just copies the references into final fields. A single missing
 * id aborts the whole bind with NullPointerException, so no binding with a null field is ever
 * returned.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class FragmentDocumentBinding implements ViewBinding {
  /**
   * The inflated layout root itself; bind casts it to ConstraintLayout and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Layer is a ConstraintLayout helper; here it is looked up by id like any other child and stored
   * as is.
   */
  @NonNull
  public final Layer consChange;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final AppCompatImageView fileBackTop;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverOutfile;

  @NonNull
  public final ImageView ivCreateFile;

  @NonNull
  public final ImageView ivCreateFold;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final Layer layerOutFile;

  @NonNull
  public final LinearLayoutCompat linearTop;

  @NonNull
  public final XRecyclerView rvFile;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView topSearch;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameOutfile;

  @NonNull
  public final View viewBackground;

  /**
   * Performs no lookups or null checks of its own; bind is what guarantees the arguments were all
   * found under rootView.
   */
  public FragmentDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull Layer consChange,
      @NonNull ConstraintLayout consTop, @NonNull AppCompatImageView fileBackTop,
      @NonNull ImageView ivCover, @NonNull ImageView ivCoverOutfile, @NonNull ImageView ivCreateFile,
      @NonNull ImageView ivCreateFold, @NonNull ImageView ivEmpty, @NonNull ImageView ivOrder,
      @NonNull ImageView ivSelect, @NonNull ImageView ivVip, @NonNull Layer layerOutFile,
      @NonNull LinearLayoutCompat linearTop, @NonNull XRecyclerView rvFile,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView topSearch,
      @NonNull TextView tvAll, @NonNull TextView tvName, @NonNull TextView tvNameOutfile,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.consChange = consChange;
    this.consTop = consTop;
    this.fileBackTop = fileBackTop;
    this.ivCover = ivCover;
    this.ivCoverOutfile = ivCoverOutfile;
    this.ivCreateFile = ivCreateFile;
    this.ivCreateFold = ivCreateFold;
    this.ivEmpty = ivEmpty;
    this.ivOrder = ivOrder;
    this.ivSelect = ivSelect;
    this.ivVip = ivVip;
    this.layerOutFile = layerOutFile;
    this.linearTop = linearTop;
    this.rvFile = rvFile;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topSearch = topSearch;
    this.tvAll = tvAll;
    this.tvName = tvName;
    this.tvNameOutfile = tvNameOutfile;
    this.viewBackground = viewBackground;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor; no new view is created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes from the XML do not become
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it, yet
    // still return the layout root, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups break out of this labelled block at the first null, leaving id set to that view's
    // id. They run in alphabetical order of id name, so if iv_empty and tv_all were both missing,
    // iv_empty would be named.
    missingId: {
      id = R.id.cons_change;
      // findChildViewById searches the views below rootView, not rootView itself, so views nested
      // in inner containers are found as well. Its result is cast to the declared type, so a view
      // of the wrong class throws ClassCastException.
      Layer consChange = ViewBindings.findChildViewById(rootView, id);
      if (consChange == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.file_back_top;
      AppCompatImageView fileBackTop = ViewBindings.findChildViewById(rootView, id);
      if (fileBackTop == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_outfile;
      ImageView ivCoverOutfile = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverOutfile == null) {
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

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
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

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layer_outFile;
      Layer layerOutFile = ViewBindings.findChildViewById(rootView, id);
      if (layerOutFile == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayoutCompat linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.rv_file;
      XRecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_search;
      TextView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_outfile;
      TextView tvNameOutfile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOutfile == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentDocumentBinding((ConstraintLayout) rootView, consChange, consTop,
          fileBackTop, ivCover, ivCoverOutfile, ivCreateFile, ivCreateFold, ivEmpty, ivOrder,
          ivSelect, ivVip, layerOutFile, linearTop, rvFile, smartRefreshLayout, topSearch, tvAll,
          tvName, tvNameOutfile, viewBackground);
    }
    // Turns the saved id into its full resource name, of the form package:id/name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
