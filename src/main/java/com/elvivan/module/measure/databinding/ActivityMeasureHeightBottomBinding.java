/*
 * Binds the views of the activity_measure_height_bottom layout to typed final fields, so callers
 * can reach them without doing their own id lookups. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind finds each required child by id and stops at
 * the first one that is absent, throwing an exception that names it. When every child is found,
 * bind passes all of them to the constructor, and the fields are never reassigned after that.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.measure.R;

public final class ActivityMeasureHeightBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consEdit;

  @NonNull
  public final ConstraintLayout consTip;

  @NonNull
  public final View dash1;

  @NonNull
  public final View dash2;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvEditHeight;

  @NonNull
  public final TextView tvEditHeight2;

  @NonNull
  public final TextView tvIndicator1;

  @NonNull
  public final TextView tvIndicator2;

  @NonNull
  public final TextView tvIndicator3;

  @NonNull
  public final TextView tvPreBack;

  /**
   * Stores views that bind has already resolved and checks nothing itself, so any other caller
   * must supply views that really belong to this layout.
   */
  public ActivityMeasureHeightBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consEdit, @NonNull ConstraintLayout consTip, @NonNull View dash1,
      @NonNull View dash2, @NonNull ImageView ivSave, @NonNull TextView tvEditHeight,
      @NonNull TextView tvEditHeight2, @NonNull TextView tvIndicator1,
      @NonNull TextView tvIndicator2, @NonNull TextView tvIndicator3, @NonNull TextView tvPreBack) {
    this.rootView = rootView;
    this.consEdit = consEdit;
    this.consTip = consTip;
    this.dash1 = dash1;
    this.dash2 = dash2;
    this.ivSave = ivSave;
    this.tvEditHeight = tvEditHeight;
    this.tvEditHeight2 = tvEditHeight2;
    this.tvIndicator1 = tvIndicator1;
    this.tvIndicator2 = tvIndicator2;
    this.tvIndicator3 = tvIndicator3;
    this.tvPreBack = tvPreBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the layout_ attributes on the root element get
   * no container to produce layout params for.
   */
  @NonNull
  public static ActivityMeasureHeightBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment forced off so that parent only supplies layout params, then adds the
   * root itself when asked. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMeasureHeightBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_measure_height_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with every listed id somewhere below it. Lookups run in
   * field order, so if both cons_edit and tv_pre_back are absent, the error names cons_edit.
   */
  @NonNull
  public static ActivityMeasureHeightBottomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control only
    // reaches the throw below when a view is missing.
    missingId: {
      id = R.id.cons_edit;
      ConstraintLayout consEdit = ViewBindings.findChildViewById(rootView, id);
      if (consEdit == null) {
        break missingId;
      }

      id = R.id.cons_tip;
      ConstraintLayout consTip = ViewBindings.findChildViewById(rootView, id);
      if (consTip == null) {
        break missingId;
      }

      id = R.id.dash1;
      View dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.dash2;
      View dash2 = ViewBindings.findChildViewById(rootView, id);
      if (dash2 == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_edit_height;
      TextView tvEditHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHeight == null) {
        break missingId;
      }

      id = R.id.tv_edit_height2;
      TextView tvEditHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHeight2 == null) {
        break missingId;
      }

      id = R.id.tv_indicator_1;
      TextView tvIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator1 == null) {
        break missingId;
      }

      id = R.id.tv_indicator_2;
      TextView tvIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator2 == null) {
        break missingId;
      }

      id = R.id.tv_indicator_3;
      TextView tvIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator3 == null) {
        break missingId;
      }

      id = R.id.tv_pre_back;
      TextView tvPreBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPreBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout, even after
      // every child has been found.
      return new ActivityMeasureHeightBottomBinding((ConstraintLayout) rootView, consEdit, consTip,
          dash1, dash2, ivSave, tvEditHeight, tvEditHeight2, tvIndicator1, tvIndicator2,
          tvIndicator3, tvPreBack);
    }
    // Turns the numeric id of the first missing view into its full resource name, so the message
    // shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
