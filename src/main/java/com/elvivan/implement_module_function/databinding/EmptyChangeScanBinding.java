/*
 * Binds the views of the empty_change_scan layout: a ConstraintLayout root holding a logo image, a
 * description text, a title text and a plain view kept as viewBtnScan. The one-argument inflate
 * passes a null parent to the three-argument one. That method inflates the layout, adds the root
 * to the parent only when asked, and then hands the root to bind. bind looks up each child by id
 * and builds the binding only when all four are found; otherwise it throws an exception that names
 * the missing id.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class EmptyChangeScanBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgScanLogo;

  @NonNull
  public final TextView txtScanDes;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBtnScan;

  public EmptyChangeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgScanLogo, @NonNull TextView txtScanDes,
      @NonNull TextView txtTitle, @NonNull View viewBtnScan) {
    this.rootView = rootView;
    this.imgScanLogo = imgScanLogo;
    this.txtScanDes = txtScanDes;
    this.txtTitle = txtTitle;
    this.viewBtnScan = viewBtnScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChangeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChangeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent while the add is left to the next step; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.empty_change_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChangeScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Lookups run in field order. For example, if the logo and description are found but txt_title
    // is not, the block breaks with id set to R.id.txt_title, and view_btn_scan is never checked.
    missingId: {
      id = R.id.img_scan_logo;
      ImageFilterView imgScanLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgScanLogo == null) {
        break missingId;
      }

      id = R.id.txt_scan_des;
      TextView txtScanDes = ViewBindings.findChildViewById(rootView, id);
      if (txtScanDes == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_btn_scan;
      View viewBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnScan == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EmptyChangeScanBinding((ConstraintLayout) rootView, imgScanLogo, txtScanDes,
          txtTitle, viewBtnScan);
    }
    // Converts the numeric id into its full resource name so the message points at the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
