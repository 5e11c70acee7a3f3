/*
 * Binds the empty_change_finish layout. Either inflate overload builds the layout and passes its
 * root to bind, which looks up seven ids under that root in a fixed order and builds the binding
 * from them. The first id not found makes bind throw a NullPointerException carrying its resource
 * name, so a binding is returned only with every field set. The root must be a ConstraintLayout,
 * because bind casts it before calling the constructor.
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

public final class EmptyChangeFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgLogo;

  @NonNull
  public final ImageFilterView imgWxLogo;

  @NonNull
  public final TextView txtCarm;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWxDes;

  @NonNull
  public final View viewBtnBg;

  @NonNull
  public final View viewBtnWx;

  /**
   * Stores the arguments as given. Only bind guarantees that they are non-null and all found under
   * the same root.
   */
  public EmptyChangeFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgLogo, @NonNull ImageFilterView imgWxLogo,
      @NonNull TextView txtCarm, @NonNull TextView txtTitle, @NonNull TextView txtWxDes,
      @NonNull View viewBtnBg, @NonNull View viewBtnWx) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgWxLogo = imgWxLogo;
    this.txtCarm = txtCarm;
    this.txtTitle = txtTitle;
    this.txtWxDes = txtWxDes;
    this.viewBtnBg = viewBtnBg;
    this.viewBtnWx = viewBtnWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChangeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChangeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_change_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChangeFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss, so only one id is reported. If txt_title and view_btn_bg are
    // both absent, the message names txt_title because it is checked first.
    missingId: {
      // Only the children of rootView and their subtrees are searched. An id on the root element
      // itself is not found, and a root that is not a ViewGroup makes every lookup null.
      id = R.id.img_logo;
      ImageFilterView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_wx_logo;
      ImageFilterView imgWxLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgWxLogo == null) {
        break missingId;
      }

      id = R.id.txt_carm;
      TextView txtCarm = ViewBindings.findChildViewById(rootView, id);
      if (txtCarm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_wx_des;
      TextView txtWxDes = ViewBindings.findChildViewById(rootView, id);
      if (txtWxDes == null) {
        break missingId;
      }

      id = R.id.view_btn_bg;
      View viewBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBg == null) {
        break missingId;
      }

      id = R.id.view_btn_wx;
      View viewBtnWx = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnWx == null) {
        break missingId;
      }

      // The cast runs after all seven lookups succeed. A root of another ViewGroup class therefore
      // fails here with ClassCastException, not with the missing-view error.
      return new EmptyChangeFinishBinding((ConstraintLayout) rootView, imgLogo, imgWxLogo, txtCarm,
          txtTitle, txtWxDes, viewBtnBg, viewBtnWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
