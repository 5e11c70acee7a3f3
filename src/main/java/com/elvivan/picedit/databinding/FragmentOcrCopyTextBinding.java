/*
 * Binds the fragment_ocr_copy_text layout to final fields: the ConstraintLayout root plus twelve
 * required children. These are six TextViews including btnParghCopy, three ImageFilterViews, a
 * HorizontalScrollView, a plain View and a ViewPager2. Either inflate overload inflates the layout
 * and hands the root to bind. bind checks each child in field order and throws a
 * NullPointerException with the first missing ID's name. An instance therefore only exists with
 * all thirteen references non-null, and they stay fixed after construction.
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

public final class FragmentOcrCopyTextBinding implements ViewBinding {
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
  public final TextView btnParghCopy;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageFilterView btnSelectAll;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView txtTitleCenter;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * No checks are made here; the non-null guarantee comes from bind, which calls this only after
   * every lookup has succeeded.
   */
  public FragmentOcrCopyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCopySelect, @NonNull TextView btnExportWord,
      @NonNull ImageFilterView btnLastButton, @NonNull ImageFilterView btnNextButton,
      @NonNull TextView btnOcrDetail, @NonNull TextView btnParghCopy, @NonNull TextView btnSave,
      @NonNull ImageFilterView btnSelectAll, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull TextView txtTitleCenter, @NonNull View viewBottom, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnCopySelect = btnCopySelect;
    this.btnExportWord = btnExportWord;
    this.btnLastButton = btnLastButton;
    this.btnNextButton = btnNextButton;
    this.btnOcrDetail = btnOcrDetail;
    this.btnParghCopy = btnParghCopy;
    this.btnSave = btnSave;
    this.btnSelectAll = btnSelectAll;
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
  public static FragmentOcrCopyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout parameters are built for the root from its layout attributes, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrCopyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, only by the addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_ocr_copy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrCopyTextBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so whichever lookup breaks out leaves its own ID
    // behind for the error message.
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

      id = R.id.btn_pargh_copy;
      // btn_pargh_copy is the sixth lookup, so it is reported as missing only when the five IDs
      // before it were all found.
      TextView btnParghCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnParghCopy == null) {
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

      id = R.id.horizontalScrollView;
      // This ID is camelCase among snake_case ones; the lookup matches the layout's id exactly.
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
      // If the child under this ID is not a ViewPager2, the assignment throws ClassCastException
      // rather than taking the missing-view path.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of another type than ConstraintLayout throws
      // ClassCastException here.
      return new FragmentOcrCopyTextBinding((ConstraintLayout) rootView, btnCopySelect,
          btnExportWord, btnLastButton, btnNextButton, btnOcrDetail, btnParghCopy, btnSave,
          btnSelectAll, horizontalScrollView, txtTitleCenter, viewBottom, viewPager2);
    }
    // Example: with btn_save absent and the six lookups before it successful, id stays btn_save,
    // and the message ends with id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
