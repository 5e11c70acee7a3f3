/*
 * Holds the views of the xpopup_go_wx layout under a ConstraintLayout root: the ImageFilterView
 * imgClose, the TextView tvTitle and two AppCompatTextView fields. inflate creates the tree. bind
 * then finds img_close, tv_title, txt_go_wx and txt_stay_app in that order and hands them to the
 * constructor, throwing if any is missing.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class XpopupGoWxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView txtGoWx;

  @NonNull
  public final AppCompatTextView txtStayApp;

  public XpopupGoWxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imgClose,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView txtGoWx,
      @NonNull AppCompatTextView txtStayApp) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvTitle = tvTitle;
    this.txtGoWx = txtGoWx;
    this.txtStayApp = txtStayApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupGoWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupGoWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so attachToParent alone decides
    // whether addView runs. The view passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.xpopup_go_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupGoWxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageFilterView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The same tv_title id is also bound by XpopupFinishFilechangeBinding. The lookup searches
      // only below this rootView, so it binds this tree's view and is unaffected by the other
      // layout.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_go_wx;
      AppCompatTextView txtGoWx = ViewBindings.findChildViewById(rootView, id);
      if (txtGoWx == null) {
        break missingId;
      }

      id = R.id.txt_stay_app;
      AppCompatTextView txtStayApp = ViewBindings.findChildViewById(rootView, id);
      if (txtStayApp == null) {
        break missingId;
      }

      return new XpopupGoWxBinding((ConstraintLayout) rootView, imgClose, tvTitle, txtGoWx,
          txtStayApp);
    }
    // Reached only by a break. id then holds the first missing view's id, e.g. R.id.txt_go_wx if
    // img_close and tv_title were found but txt_go_wx was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
