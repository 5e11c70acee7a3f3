/*
 * Wraps an inflated fragment_ocr_edit view tree so callers reach its thirteen child views through
 * typed final fields. Callers either inflate, which builds the tree and passes it to bind, or call
 * bind on a tree they already hold. bind resolves every child id first and only then calls the
 * constructor, so a returned instance has every field set. A layout that lacks a listed id, or
 * whose root is not a ConstraintLayout, fails inside bind rather than later, when a field is read.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.picedit.R;

public final class FragmentOcrEditBinding implements ViewBinding {
  /**
   * The root of the bound tree and the object getRoot returns; every other field is a view found
   * somewhere beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopyAll;

  @NonNull
  public final TextView btnExportWord;

  @NonNull
  public final ImageFilterView btnLastButton;

  @NonNull
  public final ImageFilterView btnNextButton;

  @NonNull
  public final TextView btnOcrDetail;

  @NonNull
  public final TextView btnPargh;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final Layer layerBottom;

  @NonNull
  public final TextView txtTitleCenter;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager2;

  public FragmentOcrEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCopyAll,
      @NonNull TextView btnExportWord, @NonNull ImageFilterView btnLastButton,
      @NonNull ImageFilterView btnNextButton, @NonNull TextView btnOcrDetail,
      @NonNull TextView btnPargh, @NonNull TextView btnSave,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull Layer layerBottom,
      @NonNull TextView txtTitleCenter, @NonNull View viewBottom, @NonNull View viewLine,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnCopyAll = btnCopyAll;
    this.btnExportWord = btnExportWord;
    this.btnLastButton = btnLastButton;
    this.btnNextButton = btnNextButton;
    this.btnOcrDetail = btnOcrDetail;
    this.btnPargh = btnPargh;
    this.btnSave = btnSave;
    this.horizontalScrollView = horizontalScrollView;
    this.layerBottom = layerBottom;
    this.txtTitleCenter = txtTitleCenter;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root, not the parent; the
    // parent, when given, still supplies layout params, and the addView below attaches the view
    // instead. attachToParent true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_ocr_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a lookup failure throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOcrEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // Checks run in field order and stop at the first miss; id is declared outside the block so
    // that it still holds the failing id when control jumps past it.
    missingId: {
      id = R.id.btn_copy_all;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, not rootView
      // itself, and returns null when no view matches.
      TextView btnCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAll == null) {
        break missingId;
      }

      id = R.id.btn_export_word;
      TextView btnExportWord = ViewBindings.findChildViewById(rootView, id);
      if (btnExportWord == null) {
        break missingId;
      }

      id = R.id.btn_last_button;
      ImageFilterView btnLastButton = ViewBindings.findChildViewById(rootView, id);
      if (btnLastButton == null) {
        break missingId;
      }

      id = R.id.btn_next_button;
      ImageFilterView btnNextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnNextButton == null) {
        break missingId;
      }

      id = R.id.btn_ocr_detail;
      TextView btnOcrDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOcrDetail == null) {
        break missingId;
      }

      id = R.id.btn_pargh;
      TextView btnPargh = ViewBindings.findChildViewById(rootView, id);
      if (btnPargh == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      Layer layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.txt_title_center;
      TextView txtTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCenter == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, even though
      // every lookup before it passed.
      return new FragmentOcrEditBinding((ConstraintLayout) rootView, btnCopyAll, btnExportWord,
          btnLastButton, btnNextButton, btnOcrDetail, btnPargh, btnSave, horizontalScrollView,
          layerBottom, txtTitleCenter, viewBottom, viewLine, viewPager2);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name, so a layout missing btn_save names btn_save in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
