/*
 * Binds the fragment_ocr_copy_pagh layout to final fields: the ConstraintLayout root and twelve
 * required children. These are six TextViews, three ImageFilterViews, a HorizontalScrollView, a
 * plain View and a ViewPager2. Both inflate overloads end in bind, which resolves the children one
 * by one. It either builds an instance with every field non-null or throws a NullPointerException
 * naming the first ID it could not find. The fields are set once in the constructor, so an
 * instance keeps the view references found at bind time for as long as it lives.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.picedit.R;

public final class FragmentOcrCopyPaghBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopySelect;

  @NonNull
  public final TextView btnExportWord;

  @NonNull
  public final ImageFilterView btnLastButton;

  @NonNull
  public final ImageFilterView btnNextButton;

  @NonNull
  public final TextView btnOcrDetail;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageFilterView btnSelectAll;

  @NonNull
  public final TextView btnTextCopy;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView txtTitleCenter;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The arguments are stored unchecked; bind is the path that ensures they are non-null and all
   * come from the same root.
   */
  public FragmentOcrCopyPaghBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCopySelect, @NonNull TextView btnExportWord,
      @NonNull ImageFilterView btnLastButton, @NonNull ImageFilterView btnNextButton,
      @NonNull TextView btnOcrDetail, @NonNull TextView btnSave,
      @NonNull ImageFilterView btnSelectAll, @NonNull TextView btnTextCopy,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TextView txtTitleCenter,
      @NonNull View viewBottom, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnCopySelect = btnCopySelect;
    this.btnExportWord = btnExportWord;
    this.btnLastButton = btnLastButton;
    this.btnNextButton = btnNextButton;
    this.btnOcrDetail = btnOcrDetail;
    this.btnSave = btnSave;
    this.btnSelectAll = btnSelectAll;
    this.btnTextCopy = btnTextCopy;
    this.horizontalScrollView = horizontalScrollView;
    this.txtTitleCenter = txtTitleCenter;
    this.viewBottom = viewBottom;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrCopyPaghBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root from its layout
    // attributes, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrCopyPaghBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters, with attaching always refused.
    // The addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ocr_copy_pagh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrCopyPaghBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it still names the view that was missing.
    // The lookups follow field order, and when several views are absent only the first is
    // reported.
    missingId: {
      id = R.id.btn_copy_select;
      TextView btnCopySelect = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySelect == null) {
        break missingId;
      }

      id = R.id.btn_export_word;
      TextView btnExportWord = ViewBindings.findChildViewById(rootView, id);
      if (btnExportWord == null) {
        break missingId;
      }

      id = R.id.btn_last_button;
      // The generic return of findChildViewById is checked against ImageFilterView at this
      // assignment; a view of another type under this ID throws ClassCastException instead of
      // being reported as missing.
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

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      ImageFilterView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_text_copy;
      TextView btnTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnTextCopy == null) {
        break missingId;
      }

      // Unlike the snake_case IDs around it, this ID is camelCase, and it must match the layout's
      // id exactly for the lookup to succeed.
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentOcrCopyPaghBinding((ConstraintLayout) rootView, btnCopySelect,
          btnExportWord, btnLastButton, btnNextButton, btnOcrDetail, btnSave, btnSelectAll,
          btnTextCopy, horizontalScrollView, txtTitleCenter, viewBottom, viewPager2);
    }
    // Example: if every child but the last is found, the eleven earlier lookups succeed, id ends
    // as view_pager2, and the message ends with id/view_pager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
