/*
 * Binds the empty_change_fromwx layout. inflate builds the layout and hands its root to bind,
 * which looks up four ids in a fixed order under that root. It throws a NullPointerException
 * naming the first one not found, otherwise it casts the root to ConstraintLayout and returns the
 * filled binding.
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

public final class EmptyChangeFromwxBinding implements ViewBinding {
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

  public EmptyChangeFromwxBinding(@NonNull ConstraintLayout rootView,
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
  public static EmptyChangeFromwxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChangeFromwxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. When attachToParent is true the root is added
    // below, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.empty_change_fromwx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChangeFromwxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both txt_scan_des and view_btn_scan are missing, id still holds R.id.txt_scan_des when
    // the block is left, so that name is the one reported.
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

      // Reached only when all four lookups found a view. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new EmptyChangeFromwxBinding((ConstraintLayout) rootView, imgScanLogo, txtScanDes,
          txtTitle, viewBtnScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
