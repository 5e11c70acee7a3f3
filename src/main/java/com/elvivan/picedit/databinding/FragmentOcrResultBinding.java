/*
 * Binds a fragment_ocr_result view tree to eighteen typed fields, including a nested
 * ConstraintLayout, a Layer, a ViewPager2 and several TextView and ImageFilterView buttons.
 * inflate builds the tree and passes it to bind. bind checks every id in field order and
 * constructs the instance only after the last lookup succeeds, so no field of a returned binding
 * is null. Several ids, such as btn_copy_all and btn_save, are the same constants used by the edit
 * layout's binding; each binding searches only its own tree, so the views it finds belong to this
 * layout alone.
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

public final class FragmentOcrResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBarCopy;

  @NonNull
  public final TextView btnBarEdit;

  @NonNull
  public final TextView btnCopyAll;

  @NonNull
  public final TextView btnCopySelect;

  @NonNull
  public final ImageFilterView btnDetailLook;

  @NonNull
  public final TextView btnExportWord;

  @NonNull
  public final TextView btnPargh;

  @NonNull
  public final TextView btnParghCopy;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageFilterView btnSelectAll;

  /**
   * A ConstraintLayout inside the root, separate from rootView; views nested inside it are still
   * found by bind, because each lookup searches whole subtrees below the root.
   */
  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final Layer layerResult;

  @NonNull
  public final TextView txtResultCount;

  @NonNull
  public final TextView txtTitleCenter;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewContainerBar;

  @NonNull
  public final ViewPager2 viewPager2Detail;

  /**
   * Stores references only; nothing checks that they come from one tree or are non-null, which
   * bind guarantees for instances it creates.
   */
  public FragmentOcrResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBarCopy,
      @NonNull TextView btnBarEdit, @NonNull TextView btnCopyAll, @NonNull TextView btnCopySelect,
      @NonNull ImageFilterView btnDetailLook, @NonNull TextView btnExportWord,
      @NonNull TextView btnPargh, @NonNull TextView btnParghCopy, @NonNull TextView btnSave,
      @NonNull ImageFilterView btnSelectAll, @NonNull ConstraintLayout constraintTop,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull Layer layerResult,
      @NonNull TextView txtResultCount, @NonNull TextView txtTitleCenter,
      @NonNull View viewBottom, @NonNull View viewContainerBar,
      @NonNull ViewPager2 viewPager2Detail) {
    this.rootView = rootView;
    this.btnBarCopy = btnBarCopy;
    this.btnBarEdit = btnBarEdit;
    this.btnCopyAll = btnCopyAll;
    this.btnCopySelect = btnCopySelect;
    this.btnDetailLook = btnDetailLook;
    this.btnExportWord = btnExportWord;
    this.btnPargh = btnPargh;
    this.btnParghCopy = btnParghCopy;
    this.btnSave = btnSave;
    this.btnSelectAll = btnSelectAll;
    this.constraintTop = constraintTop;
    this.horizontalScrollView = horizontalScrollView;
    this.layerResult = layerResult;
    this.txtResultCount = txtResultCount;
    this.txtTitleCenter = txtTitleCenter;
    this.viewBottom = viewBottom;
    this.viewContainerBar = viewContainerBar;
    this.viewPager2Detail = viewPager2Detail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and its layout_ attributes unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_ocr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // With eighteen checks, a layout missing several views reports only the first one in this
    // order, so fixing one may expose the next on the following run.
    missingId: {
      id = R.id.btn_bar_copy;
      TextView btnBarCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnBarCopy == null) {
        break missingId;
      }

      id = R.id.btn_bar_edit;
      TextView btnBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnBarEdit == null) {
        break missingId;
      }

      id = R.id.btn_copy_all;
      TextView btnCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAll == null) {
        break missingId;
      }

      id = R.id.btn_copy_select;
      TextView btnCopySelect = ViewBindings.findChildViewById(rootView, id);
      if (btnCopySelect == null) {
        break missingId;
      }

      id = R.id.btn_detail_look;
      ImageFilterView btnDetailLook = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailLook == null) {
        break missingId;
      }

      id = R.id.btn_export_word;
      TextView btnExportWord = ViewBindings.findChildViewById(rootView, id);
      if (btnExportWord == null) {
        break missingId;
      }

      id = R.id.btn_pargh;
      TextView btnPargh = ViewBindings.findChildViewById(rootView, id);
      if (btnPargh == null) {
        break missingId;
      }

      id = R.id.btn_pargh_copy;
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

      id = R.id.constraint_top;
      // Declared as a ConstraintLayout, so a layout that gives constraint_top another view type
      // fails here with ClassCastException, not the missing-view error.
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layer_result;
      Layer layerResult = ViewBindings.findChildViewById(rootView, id);
      if (layerResult == null) {
        break missingId;
      }

      id = R.id.txt_result_count;
      TextView txtResultCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResultCount == null) {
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

      id = R.id.view_container_bar;
      View viewContainerBar = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBar == null) {
        break missingId;
      }

      id = R.id.view_pager2_detail;
      // Last check; reaching the constructor means all eighteen views were found.
      ViewPager2 viewPager2Detail = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Detail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new FragmentOcrResultBinding((ConstraintLayout) rootView, btnBarCopy, btnBarEdit,
          btnCopyAll, btnCopySelect, btnDetailLook, btnExportWord, btnPargh, btnParghCopy, btnSave,
          btnSelectAll, constraintTop, horizontalScrollView, layerResult, txtResultCount,
          txtTitleCenter, viewBottom, viewContainerBar, viewPager2Detail);
    }
    // Only the break paths reach here, and id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
