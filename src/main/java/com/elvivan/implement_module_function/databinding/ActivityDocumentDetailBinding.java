/*
 * Holds typed references to the views of the activity_document_detail layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind. Both paths end in bind, which finds
 * all 26 required children by id, stops on the first one that is absent, and otherwise hands every
 * view to the constructor. Every field is final and assigned once, and getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;
import com.elvivan.module.common.widget.DashTextView;
import com.elvivan.module.common.widget.ResizableImageView;

public final class ActivityDocumentDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object that was passed to bind and cast there to
   * ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addPhoto;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consSelect;

  @NonNull
  public final ConstraintLayout consTop;

  /**
   * Typed as the common widget ResizableImageView, so its own methods are reachable without a
   * cast; bind requires the view under img_big_pic to be of that class or a subclass.
   */
  @NonNull
  public final ResizableImageView imgBigPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ConstraintLayout selectBottom;

  @NonNull
  public final TextView selectTvAlbum;

  @NonNull
  public final TextView selectTvDelete;

  @NonNull
  public final TextView selectTvShare;

  @NonNull
  public final TextView selectTvText;

  @NonNull
  public final ConstraintLayout selectYindao;

  @NonNull
  public final AppCompatImageView selectYindaoImage;

  @NonNull
  public final TextView tvAlbum;

  /**
   * Typed as ImageView despite the tv prefix, so only ImageView methods are available on it
   * without a cast.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvEdit;

  /**
   * Typed as the common widget DashTextView; a view of another class under tv_name makes bind fail
   * with a ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final DashTextView tvName;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView txtNewShare;

  public ActivityDocumentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addPhoto, @NonNull ConstraintLayout consBottom,
      @NonNull ConstraintLayout consSelect, @NonNull ConstraintLayout consTop,
      @NonNull ResizableImageView imgBigPic, @NonNull ImageView ivBack, @NonNull ImageView ivSelect,
      @NonNull RecyclerView rvContent, @NonNull ConstraintLayout selectBottom,
      @NonNull TextView selectTvAlbum, @NonNull TextView selectTvDelete,
      @NonNull TextView selectTvShare, @NonNull TextView selectTvText,
      @NonNull ConstraintLayout selectYindao, @NonNull AppCompatImageView selectYindaoImage,
      @NonNull TextView tvAlbum, @NonNull ImageView tvCancel, @NonNull TextView tvEdit,
      @NonNull DashTextView tvName, @NonNull TextView tvPdf, @NonNull TextView tvSelectAll,
      @NonNull TextView tvShare, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull TextView tvWord, @NonNull TextView txtNewShare) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.consBottom = consBottom;
    this.consSelect = consSelect;
    this.consTop = consTop;
    this.imgBigPic = imgBigPic;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.rvContent = rvContent;
    this.selectBottom = selectBottom;
    this.selectTvAlbum = selectTvAlbum;
    this.selectTvDelete = selectTvDelete;
    this.selectTvShare = selectTvShare;
    this.selectTvText = selectTvText;
    this.selectYindao = selectYindao;
    this.selectYindaoImage = selectYindaoImage;
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPdf = tvPdf;
    this.tvSelectAll = tvSelectAll;
    this.tvShare = tvShare;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
    this.txtNewShare = txtNewShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created without layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, because with true the
    // inflater would return the parent and bind would search the wrong tree; the parent only
    // supplies layout params here, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_document_detail, parent, false);
    if (attachToParent) {
      // Adds the view at the end of the parent's children; this runs only when attachToParent is
      // true, and parent must be non-null in that case.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown while root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order, and only the first absent id is reported:
      // with cons_top and tv_word both missing, the message names cons_top.
      id = R.id.add_photo;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and the result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException here instead of reaching the null check.
      AppCompatImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_select;
      ConstraintLayout consSelect = ViewBindings.findChildViewById(rootView, id);
      if (consSelect == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.img_big_pic;
      ResizableImageView imgBigPic = ViewBindings.findChildViewById(rootView, id);
      if (imgBigPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.select_bottom;
      ConstraintLayout selectBottom = ViewBindings.findChildViewById(rootView, id);
      if (selectBottom == null) {
        break missingId;
      }

      id = R.id.select_tv_album;
      TextView selectTvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (selectTvAlbum == null) {
        break missingId;
      }

      id = R.id.select_tv_delete;
      TextView selectTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (selectTvDelete == null) {
        break missingId;
      }

      id = R.id.select_tv_share;
      TextView selectTvShare = ViewBindings.findChildViewById(rootView, id);
      if (selectTvShare == null) {
        break missingId;
      }

      id = R.id.select_tv_text;
      TextView selectTvText = ViewBindings.findChildViewById(rootView, id);
      if (selectTvText == null) {
        break missingId;
      }

      id = R.id.select_yindao;
      ConstraintLayout selectYindao = ViewBindings.findChildViewById(rootView, id);
      if (selectYindao == null) {
        break missingId;
      }

      id = R.id.select_yindao_image;
      AppCompatImageView selectYindaoImage = ViewBindings.findChildViewById(rootView, id);
      if (selectYindaoImage == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DashTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.txt_new_share;
      TextView txtNewShare = ViewBindings.findChildViewById(rootView, id);
      if (txtNewShare == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast requires the top view of the bound
      // tree to be a ConstraintLayout, and any other root type throws ClassCastException.
      return new ActivityDocumentDetailBinding((ConstraintLayout) rootView, addPhoto, consBottom,
          consSelect, consTop, imgBigPic, ivBack, ivSelect, rvContent, selectBottom, selectTvAlbum,
          selectTvDelete, selectTvShare, selectTvText, selectYindao, selectYindaoImage, tvAlbum,
          tvCancel, tvEdit, tvName, tvPdf, tvSelectAll, tvShare, tvText, tvTitle, tvWord,
          txtNewShare);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a layout that lacks a required view fail at bind time, naming the id, rather than
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
