/*
 * Binds the fragment_change_scan layout: a ConstraintLayout root with an image, an XRecyclerView
 * list and a SmartRefreshLayout. inflate inflates the layout without attaching, adds the root to
 * the parent only when attachToParent is true, and then calls bind. bind searches for the three
 * children in a fixed order and returns the binding only when all are found; otherwise it throws
 * and names the first missing id.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class FragmentChangeScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imagePop;

  @NonNull
  public final XRecyclerView fileList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentChangeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imagePop, @NonNull XRecyclerView fileList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.imagePop = imagePop;
    this.fileList = fileList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets matching layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Checks run img_pop, rv_file, then smart_refresh_layout. For example, a layout lacking
    // rv_file reports rv_file even if the refresh layout is also absent.
    missingId: {
      id = R.id.img_pop;
      ImageFilterView imagePop = ViewBindings.findChildViewById(rootView, id);
      if (imagePop == null) {
        break missingId;
      }

      // The layout id rv_file fills the field fileList; a view under it that is not an
      // XRecyclerView throws ClassCastException on assignment.
      id = R.id.rv_file;
      XRecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // All three children were found; the root cast requires a ConstraintLayout.
      return new FragmentChangeScanBinding((ConstraintLayout) rootView, imagePop, fileList,
          smartRefreshLayout);
    }
    // The resource name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
