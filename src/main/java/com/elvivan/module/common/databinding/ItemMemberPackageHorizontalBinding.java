/*
 * Binds item_member_package_horizontal: inflate creates the layout and passes its root to bind,
 * which fetches eleven required children by ID, checking each for null in a fixed order, and
 * stores them beside the ConstraintLayout root. The fields cover the count_down_layout,
 * count_down_min, count_down_sec and count_down_millis views, the desc_layout block with
 * discount_info, and the package_layout views with label, time, discount price and the view found
 * as tv_price_old. Any missing ID aborts binding with an exception that names it.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class ItemMemberPackageHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat countDownLayout;

  @NonNull
  public final AppCompatTextView countDownMillis;

  @NonNull
  public final AppCompatTextView countDownMin;

  @NonNull
  public final AppCompatTextView countDownSec;

  @NonNull
  public final ConstraintLayout descLayout;

  /**
   * Declared as plain TextView, unlike the AppCompatTextView fields, so the layout's discount_info
   * element only has to be some TextView.
   */
  @NonNull
  public final TextView discountInfo;

  @NonNull
  public final AppCompatTextView packageDiscountPrice;

  @NonNull
  public final AppCompatTextView packageLabel;

  @NonNull
  public final ConstraintLayout packageLayout;

  @NonNull
  public final AppCompatTextView packageTime;

  /** The struck-out original price the first package layout shows beside the sale price. */
  @NonNull
  public final AppCompatTextView txtSalePrice;

  public ItemMemberPackageHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat countDownLayout, @NonNull AppCompatTextView countDownMillis,
      @NonNull AppCompatTextView countDownMin, @NonNull AppCompatTextView countDownSec,
      @NonNull ConstraintLayout descLayout, @NonNull TextView discountInfo,
      @NonNull AppCompatTextView packageDiscountPrice, @NonNull AppCompatTextView packageLabel,
      @NonNull ConstraintLayout packageLayout, @NonNull AppCompatTextView packageTime,
      @NonNull AppCompatTextView txtSalePrice) {
    this.rootView = rootView;
    this.countDownLayout = countDownLayout;
    this.countDownMillis = countDownMillis;
    this.countDownMin = countDownMin;
    this.countDownSec = countDownSec;
    this.descLayout = descLayout;
    this.discountInfo = discountInfo;
    this.packageDiscountPrice = packageDiscountPrice;
    this.packageLabel = packageLabel;
    this.packageLayout = packageLayout;
    this.packageTime = packageTime;
    this.txtSalePrice = txtSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPackageHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPackageHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's result is the new layout root because attach is false there; parent, if
    // given, only supplies layout params, and must be non-null when attachToParent is true since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_member_package_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPackageHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still set to the ID that was not found.
    missingId: {
      id = R.id.count_down_layout;
      LinearLayoutCompat countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.count_down_millis;
      AppCompatTextView countDownMillis = ViewBindings.findChildViewById(rootView, id);
      if (countDownMillis == null) {
        break missingId;
      }

      id = R.id.count_down_min;
      AppCompatTextView countDownMin = ViewBindings.findChildViewById(rootView, id);
      if (countDownMin == null) {
        break missingId;
      }

      id = R.id.count_down_sec;
      AppCompatTextView countDownSec = ViewBindings.findChildViewById(rootView, id);
      if (countDownSec == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      ConstraintLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.discount_info;
      // findChildViewById is generic, so the element's class is only checked at this assignment; a
      // layout element that is not a TextView throws ClassCastException rather than the
      // missing-view exception.
      TextView discountInfo = ViewBindings.findChildViewById(rootView, id);
      if (discountInfo == null) {
        break missingId;
      }

      id = R.id.package_discount_price;
      AppCompatTextView packageDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (packageDiscountPrice == null) {
        break missingId;
      }

      id = R.id.package_label;
      AppCompatTextView packageLabel = ViewBindings.findChildViewById(rootView, id);
      if (packageLabel == null) {
        break missingId;
      }

      id = R.id.package_layout;
      ConstraintLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.package_time;
      AppCompatTextView packageTime = ViewBindings.findChildViewById(rootView, id);
      if (packageTime == null) {
        break missingId;
      }

      // The field name and the layout ID differ: this view is found by tv_price_old, so searching
      // the layout for a txt_sale_price ID finds nothing.
      id = R.id.tv_price_old;
      AppCompatTextView txtSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSalePrice == null) {
        break missingId;
      }

      return new ItemMemberPackageHorizontalBinding((ConstraintLayout) rootView, countDownLayout,
          countDownMillis, countDownMin, countDownSec, descLayout, discountInfo,
          packageDiscountPrice, packageLabel, packageLayout, packageTime, txtSalePrice);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message points at
    // the exact layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
