/*
 * Binds the pop_new_remain layout: a ConstraintLayout root and twenty-three descendants found by
 * id. The descendants fall, by name, into an aliPay group and a wxPay group of six views each, a
 * count-down layout with minute, second and millis texts, price and title texts, and the image,
 * close and start-pay views. inflate builds the layout and passes its root to bind. bind looks up
 * all twenty-three ids in a fixed order and constructs the binding only when every one is found;
 * the first missing id ends the search and is reported by name.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class PopNewRemainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aliPay;

  @NonNull
  public final LinearLayoutCompat aliPayLayout;

  /**
   * Single-variant counterpart of aliPayLayout, found under its own id; both layouts must exist
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat aliPayLayoutSingle;

  @NonNull
  public final AppCompatTextView aliPaySingle;

  /**
   * Typed as plain View, so the layout may use any view class for ali_pay_view; callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View aliPayView;

  @NonNull
  public final View aliPayViewSingle;

  /**
   * Container for the three count-down text views below; those fields are separate lookups and are
   * not reached through this one.
   */
  @NonNull
  public final LinearLayoutCompat countDownLayout;

  /**
   * Milliseconds, minutes and seconds each occupy their own text view; nothing in this class
   * formats or updates them.
   */
  @NonNull
  public final AppCompatTextView countDownMillis;

  @NonNull
  public final AppCompatTextView countDownMin;

  @NonNull
  public final AppCompatTextView countDownSec;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ImageFilterView imgClose;

  /**
   * Declared as TextView rather than AppCompatTextView, so any TextView subclass under start_pay
   * binds here.
   */
  @NonNull
  public final TextView startPay;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final TextView txtPriceFuhao;

  @NonNull
  public final TextView txtTimerTitle;

  @NonNull
  public final TextView txtView;

  @NonNull
  public final AppCompatTextView wxPay;

  @NonNull
  public final LinearLayoutCompat wxPayLayout;

  /**
   * As with the ali pair, both the normal and the single wx layouts are required; a layout that
   * drops either one makes bind throw.
   */
  @NonNull
  public final LinearLayoutCompat wxPayLayoutSingle;

  @NonNull
  public final AppCompatTextView wxPaySingle;

  /**
   * Like aliPayView, declared only as View.
   */
  @NonNull
  public final View wxPayView;

  @NonNull
  public final View wxPayViewSingle;

  /**
   * Takes all twenty-four references by position. The argument order must match bind's call
   * exactly, since many parameters share a type and a swap would still compile.
   */
  public PopNewRemainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aliPay, @NonNull LinearLayoutCompat aliPayLayout,
      @NonNull LinearLayoutCompat aliPayLayoutSingle, @NonNull AppCompatTextView aliPaySingle,
      @NonNull View aliPayView, @NonNull View aliPayViewSingle,
      @NonNull LinearLayoutCompat countDownLayout, @NonNull AppCompatTextView countDownMillis,
      @NonNull AppCompatTextView countDownMin, @NonNull AppCompatTextView countDownSec,
      @NonNull ImageFilterView image, @NonNull ImageFilterView imgClose,
      @NonNull TextView startPay, @NonNull AppCompatTextView txtPrice,
      @NonNull TextView txtPriceFuhao, @NonNull TextView txtTimerTitle, @NonNull TextView txtView,
      @NonNull AppCompatTextView wxPay, @NonNull LinearLayoutCompat wxPayLayout,
      @NonNull LinearLayoutCompat wxPayLayoutSingle, @NonNull AppCompatTextView wxPaySingle,
      @NonNull View wxPayView, @NonNull View wxPayViewSingle) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPayLayout = aliPayLayout;
    this.aliPayLayoutSingle = aliPayLayoutSingle;
    this.aliPaySingle = aliPaySingle;
    this.aliPayView = aliPayView;
    this.aliPayViewSingle = aliPayViewSingle;
    this.countDownLayout = countDownLayout;
    this.countDownMillis = countDownMillis;
    this.countDownMin = countDownMin;
    this.countDownSec = countDownSec;
    this.image = image;
    this.imgClose = imgClose;
    this.startPay = startPay;
    this.txtPrice = txtPrice;
    this.txtPriceFuhao = txtPriceFuhao;
    this.txtTimerTitle = txtTimerTitle;
    this.txtView = txtView;
    this.wxPay = wxPay;
    this.wxPayLayout = wxPayLayout;
    this.wxPayLayoutSingle = wxPayLayoutSingle;
    this.wxPaySingle = wxPaySingle;
    this.wxPayView = wxPayView;
    this.wxPayViewSingle = wxPayViewSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, not one of the twenty-three children; this is the view
    // callers place in a container.
    return rootView;
  }

  @NonNull
  public static PopNewRemainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; adding
    // it to parent happens separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_new_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewRemainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so a break leaves id naming the first missing view. For
    // example, if wx_pay and count_down_min are both absent, count_down_min is checked earlier and
    // is the one reported.
    missingId: {
      id = R.id.ali_pay;
      AppCompatTextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout;
      LinearLayoutCompat aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.ali_pay_layout_single;
      LinearLayoutCompat aliPayLayoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayoutSingle == null) {
        break missingId;
      }

      id = R.id.ali_pay_single;
      AppCompatTextView aliPaySingle = ViewBindings.findChildViewById(rootView, id);
      if (aliPaySingle == null) {
        break missingId;
      }

      id = R.id.ali_pay_view;
      // findChildViewById is generic, so assigning its result to View accepts whatever class the
      // layout uses here.
      View aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.ali_pay_view_single;
      View aliPayViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (aliPayViewSingle == null) {
        break missingId;
      }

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

      // The id looked up is img, not image, so the field named image does not share its layout
      // id's name.
      id = R.id.img;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageFilterView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.start_pay;
      TextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.txt_price;
      AppCompatTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_fuhao;
      TextView txtPriceFuhao = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceFuhao == null) {
        break missingId;
      }

      id = R.id.txt_timer_title;
      TextView txtTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerTitle == null) {
        break missingId;
      }

      id = R.id.txt_view;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      AppCompatTextView wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout;
      LinearLayoutCompat wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.wx_pay_layout_single;
      LinearLayoutCompat wxPayLayoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayoutSingle == null) {
        break missingId;
      }

      id = R.id.wx_pay_single;
      AppCompatTextView wxPaySingle = ViewBindings.findChildViewById(rootView, id);
      if (wxPaySingle == null) {
        break missingId;
      }

      id = R.id.wx_pay_view;
      View wxPayView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayView == null) {
        break missingId;
      }

      id = R.id.wx_pay_view_single;
      View wxPayViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (wxPayViewSingle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the layout root to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new PopNewRemainBinding((ConstraintLayout) rootView, aliPay, aliPayLayout,
          aliPayLayoutSingle, aliPaySingle, aliPayView, aliPayViewSingle, countDownLayout,
          countDownMillis, countDownMin, countDownSec, image, imgClose, startPay, txtPrice,
          txtPriceFuhao, txtTimerTitle, txtView, wxPay, wxPayLayout, wxPayLayoutSingle, wxPaySingle,
          wxPayView, wxPayViewSingle);
    }
    // Turns the numeric id into its resource name so the NullPointerException message identifies
    // which of the twenty-three views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
