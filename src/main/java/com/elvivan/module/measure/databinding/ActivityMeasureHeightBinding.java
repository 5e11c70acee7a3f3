/*
 * Binds the activity_measure_height layout, holding its required child views in typed final fields
 * and one included layout as a nested binding. inflate builds the layout from the resource and
 * passes it to bind. bind finds each child by id, wraps the included layout's root with
 * ActivityMeasureHeightBottomBinding.bind, and throws naming the first id it cannot find. The root
 * view is stored twice, as rootLayout and as contentLayout, and getRoot returns it.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.measure.R;

import me.charity.core.frame.tablayout.widget.MsgView;

@SuppressWarnings("all")
public final class ActivityMeasureHeightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout consMeasureTypeLayout;

  /**
   * Same instance as rootLayout: bind casts rootView once for each and passes both into the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMiddleYellow;

  @NonNull
  public final ImageView ivTip;

  /**
   * A nested binding, not a view; the bottom views are reached through its fields, and its root is
   * the view found under R.id.layout_bottom.
   */
  @NonNull
  public final ActivityMeasureHeightBottomBinding layoutBottom;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvMiddleBottom;

  @NonNull
  public final TextView tvMiddleTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MsgView tvType;

  @NonNull
  public final MsgView tvTypeLand;

  @NonNull
  public final View viewTemp;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * contentLayout comes last in the parameter list, out of field order; bind fills both the first
   * and the last parameter from the same rootView.
   */
  public ActivityMeasureHeightBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout consMeasureTypeLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivMiddleYellow, @NonNull ImageView ivTip,
      @NonNull ActivityMeasureHeightBottomBinding layoutBottom, @NonNull PreviewView previewView,
      @NonNull TextView tvMiddleBottom, @NonNull TextView tvMiddleTop, @NonNull TextView tvTitle,
      @NonNull MsgView tvType, @NonNull MsgView tvTypeLand, @NonNull View viewTemp,
      @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.consMeasureTypeLayout = consMeasureTypeLayout;
    this.ivBack = ivBack;
    this.ivMiddleYellow = ivMiddleYellow;
    this.ivTip = ivTip;
    this.layoutBottom = layoutBottom;
    this.previewView = previewView;
    this.tvMiddleBottom = tvMiddleBottom;
    this.tvMiddleTop = tvMiddleTop;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeLand = tvTypeLand;
    this.viewTemp = viewTemp;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMeasureHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so the returned view is
    // the layout's root.
    View root = inflater.inflate(R.layout.activity_measure_height, parent, false);
    // If this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are absent the message names the earliest,
      // for example cons_measure_type before iv_back.
      id = R.id.cons_measure_type;
      ConstraintLayout consMeasureTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (consMeasureTypeLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_middle_yellow;
      ImageView ivMiddleYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleYellow == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Found as a plain View because the id tags the included layout's root; it is wrapped in its
      // own binding just after the null check.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; any exception it throws propagates
      // unchanged, since only null results here are routed to the labelled block.
      ActivityMeasureHeightBottomBinding binding_layoutBottom = ActivityMeasureHeightBottomBinding.bind(layoutBottom);

      id = R.id.previewView;
      // CameraX preview surface; the binding only holds the reference, and nothing here connects a
      // camera.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_middle_bottom;
      TextView tvMiddleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleBottom == null) {
        break missingId;
      }

      id = R.id.tv_middle_top;
      TextView tvMiddleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_type and tv_type_land are both required; bind fails if either is absent from this
      // layout.
      id = R.id.tv_type;
      MsgView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_land;
      MsgView tvTypeLand = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLand == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // A second cast of the same root, so contentLayout and rootLayout are always one object; the
      // cast also fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ActivityMeasureHeightBinding((ConstraintLayout) rootView, consMeasureTypeLayout,
          ivBack, ivMiddleYellow, ivTip, binding_layoutBottom, previewView, tvMiddleBottom,
          tvMiddleTop, tvTitle, tvType, tvTypeLand, viewTemp, contentLayout);
    }
    // getResourceName gives the package:type/entry form, so an absent previewView yields a message
    // ending in id/previewView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
