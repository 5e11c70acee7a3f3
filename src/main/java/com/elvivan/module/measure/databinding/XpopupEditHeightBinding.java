/*
 * Binds the xpopup_edit_height layout: bind resolves ten child views and the constructor stores
 * them with the root in final fields. The ten are an inner ConstraintLayout, an EditText, a
 * LinearLayout and seven TextViews. The inflate overloads create the tree and hand its root to
 * bind, so a binding object exists only once every lookup has succeeded.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.measure.R;

public final class XpopupEditHeightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, found by cons_bottom_edit; it is a separate object
   * from rootView even though both share the type.
   */
  @NonNull
  public final ConstraintLayout consBottomEdit;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCentimeter;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Bound to tv_confirm2, a view separate from tvConfirm; both are required, so a layout lacking
   * either one fails in bind.
   */
  @NonNull
  public final TextView tvConfirm2;

  @NonNull
  public final TextView tvMeter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  public XpopupEditHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBottomEdit, @NonNull EditText etNum,
      @NonNull LinearLayout llSelect, @NonNull TextView tvCancel, @NonNull TextView tvCentimeter,
      @NonNull TextView tvConfirm, @NonNull TextView tvConfirm2, @NonNull TextView tvMeter,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.consBottomEdit = consBottomEdit;
    this.etNum = etNum;
    this.llSelect = llSelect;
    this.tvCancel = tvCancel;
    this.tvCentimeter = tvCentimeter;
    this.tvConfirm = tvConfirm;
    this.tvConfirm2 = tvConfirm2;
    this.tvMeter = tvMeter;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupEditHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupEditHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params while deferring the add to
    // the explicit branch below. parent must be non-null whenever attachToParent is true,
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.xpopup_edit_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupEditHeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the shared error path below.
    int id;
    // Lookups run in field order and id always holds the id just tried, so when several views are
    // absent the message names the first. For example, with et_num and tv_unit both gone the
    // exception reports et_num.
    missingId: {
      id = R.id.cons_bottom_edit;
      ConstraintLayout consBottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (consBottomEdit == null) {
        break missingId;
      }

      id = R.id.et_num;
      // findChildViewById returns a generic type, so this assignment casts. A view with this id
      // that is not an EditText throws ClassCastException rather than taking the missing-view
      // path.
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_centimeter;
      TextView tvCentimeter = ViewBindings.findChildViewById(rootView, id);
      if (tvCentimeter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm2;
      TextView tvConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm2 == null) {
        break missingId;
      }

      id = R.id.tv_meter;
      TextView tvMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvMeter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point; the cast still requires the root passed to
      // bind to be a ConstraintLayout.
      return new XpopupEditHeightBinding((ConstraintLayout) rootView, consBottomEdit, etNum,
          llSelect, tvCancel, tvCentimeter, tvConfirm, tvConfirm2, tvMeter, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
