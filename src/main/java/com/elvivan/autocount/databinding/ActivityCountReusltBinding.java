/*
 * Holds typed references to the views of the activity_count_reuslt layout, so callers reach them
 * through fields instead of repeated findViewById calls. A caller either inflates the layout with
 * one of the two inflate methods or passes an already-inflated root to bind. Both paths end in
 * bind, which resolves all 31 children by resource ID and hands them to the constructor. Every
 * field is final and set once. When a child is missing, bind throws an exception naming the first
 * missing ID instead of returning a partly filled binding.
 */
package com.elvivan.autocount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.autocount.R;
import com.elvivan.module.common.widget.DashTextView;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * Implements ViewBinding so that code which only knows that interface can still call getRoot();
 * the root here is the layout's top-level ConstraintLayout.
 */
public final class ActivityCountReusltBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts whatever root it is given to ConstraintLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so it offers no widget-specific methods; the lookup succeeds for any view
   * that has ID bottom_view.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout consMiddle;

  @NonNull
  public final ConstraintLayout consSmart;

  @NonNull
  public final ConstraintLayout consUp;

  /**
   * A PhotoView from the picture library. In this layout the crop_image ID must resolve to that
   * class, while the picture-edit binding types the same ID as a plain ImageView.
   */
  @NonNull
  public final PhotoView cropImage;

  @NonNull
  public final DashTextView fileName;

  /**
   * A ConstraintLayout Group helper: setting its visibility applies to every view it references,
   * so those views show or hide together.
   */
  @NonNull
  public final Group groupUp;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageView ivSatisfactionLeft;

  @NonNull
  public final ImageView ivSatisfactionRight;

  @NonNull
  public final View middleBottom;

  /**
   * Bound from ID seekBar, unlike the snake_case IDs used for most other fields; renaming the ID
   * in the layout changes which R.id constant bind needs.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * Bound from ID topview, so the field name and the ID differ in case.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvChangeMode;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentPre;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvManualChange;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumPre;

  @NonNull
  public final TextView tvRepeatCamera;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View upBg;

  @NonNull
  public final View viewDivide;

  public ActivityCountReusltBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ConstraintLayout consMiddle, @NonNull ConstraintLayout consSmart,
      @NonNull ConstraintLayout consUp, @NonNull PhotoView cropImage,
      @NonNull DashTextView fileName, @NonNull Group groupUp, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivFinish, @NonNull ImageFilterView ivLogo,
      @NonNull ImageView ivSatisfactionLeft, @NonNull ImageView ivSatisfactionRight,
      @NonNull View middleBottom, @NonNull SeekBar seekBar, @NonNull ConstraintLayout topView,
      @NonNull TextView tvAppName, @NonNull TextView tvChangeMode, @NonNull TextView tvCurrent,
      @NonNull TextView tvCurrentPre, @NonNull TextView tvLeft, @NonNull TextView tvManualChange,
      @NonNull TextView tvNum, @NonNull TextView tvNumPre, @NonNull TextView tvRepeatCamera,
      @NonNull TextView tvRight, @NonNull TextView tvSatisfaction, @NonNull TextView tvSave,
      @NonNull TextView tvSaveTemp, @NonNull TextView tvTime, @NonNull View upBg,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.consMiddle = consMiddle;
    this.consSmart = consSmart;
    this.consUp = consUp;
    this.cropImage = cropImage;
    this.fileName = fileName;
    this.groupUp = groupUp;
    this.ivFeedback = ivFeedback;
    this.ivFinish = ivFinish;
    this.ivLogo = ivLogo;
    this.ivSatisfactionLeft = ivSatisfactionLeft;
    this.ivSatisfactionRight = ivSatisfactionRight;
    this.middleBottom = middleBottom;
    this.seekBar = seekBar;
    this.topView = topView;
    this.tvAppName = tvAppName;
    this.tvChangeMode = tvChangeMode;
    this.tvCurrent = tvCurrent;
    this.tvCurrentPre = tvCurrentPre;
    this.tvLeft = tvLeft;
    this.tvManualChange = tvManualChange;
    this.tvNum = tvNum;
    this.tvNumPre = tvNumPre;
    this.tvRepeatCamera = tvRepeatCamera;
    this.tvRight = tvRight;
    this.tvSatisfaction = tvSatisfaction;
    this.tvSave = tvSave;
    this.tvSaveTemp = tvSaveTemp;
    this.tvTime = tvTime;
    this.upBg = upBg;
    this.viewDivide = viewDivide;
  }

  /**
   * Returns the root stored by the constructor, the same instance that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Under LayoutInflater's rules, the root's layout_* attributes then
   * produce no LayoutParams until the view is added to a parent.
   */
  @NonNull
  public static ActivityCountReusltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountReusltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater uses parent only to build the root's LayoutParams.
    // Attaching is done separately below, so bind always receives the layout root; with true,
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_count_reuslt, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root. Each child is searched for under rootView by ID and
   * assigned to a variable of the declared type, so a view of the wrong class at a correct ID
   * fails with a ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public static ActivityCountReusltBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // break missingId jumps past the return to the throw below, with id still holding the constant
    // of the lookup that failed. The order of lookups decides which ID is named: if both
    // cons_middle and tv_time are absent, the message names cons_middle.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cons_middle;
      ConstraintLayout consMiddle = ViewBindings.findChildViewById(rootView, id);
      if (consMiddle == null) {
        break missingId;
      }

      id = R.id.cons_smart;
      ConstraintLayout consSmart = ViewBindings.findChildViewById(rootView, id);
      if (consSmart == null) {
        break missingId;
      }

      id = R.id.cons_up;
      ConstraintLayout consUp = ViewBindings.findChildViewById(rootView, id);
      if (consUp == null) {
        break missingId;
      }

      id = R.id.crop_image;
      PhotoView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.file_name;
      DashTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.group_up;
      Group groupUp = ViewBindings.findChildViewById(rootView, id);
      if (groupUp == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_satisfaction_left;
      ImageView ivSatisfactionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSatisfactionLeft == null) {
        break missingId;
      }

      id = R.id.iv_satisfaction_right;
      ImageView ivSatisfactionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSatisfactionRight == null) {
        break missingId;
      }

      id = R.id.middle_bottom;
      View middleBottom = ViewBindings.findChildViewById(rootView, id);
      if (middleBottom == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.topview;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_change_mode;
      TextView tvChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMode == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current_pre;
      TextView tvCurrentPre = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPre == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_manual_change;
      TextView tvManualChange = ViewBindings.findChildViewById(rootView, id);
      if (tvManualChange == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_pre;
      TextView tvNumPre = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPre == null) {
        break missingId;
      }

      id = R.id.tv_repeat_camera;
      TextView tvRepeatCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCamera == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction;
      TextView tvSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_temp;
      TextView tvSaveTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.up_bg;
      View upBg = ViewBindings.findChildViewById(rootView, id);
      if (upBg == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view; the cast of rootView happens here, after
      // every child check.
      return new ActivityCountReusltBinding((ConstraintLayout) rootView, bottomView, consMiddle,
          consSmart, consUp, cropImage, fileName, groupUp, ivFeedback, ivFinish, ivLogo,
          ivSatisfactionLeft, ivSatisfactionRight, middleBottom, seekBar, topView, tvAppName,
          tvChangeMode, tvCurrent, tvCurrentPre, tvLeft, tvManualChange, tvNum, tvNumPre,
          tvRepeatCamera, tvRight, tvSatisfaction, tvSave, tvSaveTemp, tvTime, upBg, viewDivide);
    }
    // getResourceName gives the full package:type/entry form, ending for example in
    // id/bottom_view, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends here as a NullPointerException carrying
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
