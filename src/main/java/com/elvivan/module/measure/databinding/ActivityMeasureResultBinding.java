/*
 * Holds typed references to the views of the activity_measure_result layout, one of which is a
 * DashTextView from the common widget package. inflate builds the tree, and bind checks ten child
 * ids in order and throws on the first absent one; otherwise it constructs the binding.
 * rootContainer is the one field that is not looked up, because it is the root itself.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.DashTextView;
import com.elvivan.module.measure.R;

public final class ActivityMeasureResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTitle;

  @NonNull
  public final LinearLayout consTop;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DashTextView title;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHeight1;

  @NonNull
  public final TextView tvHeight2;

  @NonNull
  public final TextView tvHeight3;

  @NonNull
  public final TextView tvShare;

  /**
   * Always the same object as rootView, because bind passes the cast root for both, so a change
   * made through either field affects the same view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  public ActivityMeasureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTitle, @NonNull LinearLayout consTop, @NonNull ImageView finish,
      @NonNull ImageView image, @NonNull DashTextView title, @NonNull TextView tvCopy,
      @NonNull TextView tvHeight1, @NonNull TextView tvHeight2, @NonNull TextView tvHeight3,
      @NonNull TextView tvShare, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.consTitle = consTitle;
    this.consTop = consTop;
    this.finish = finish;
    this.image = image;
    this.title = title;
    this.tvCopy = tvCopy;
    this.tvHeight1 = tvHeight1;
    this.tvHeight2 = tvHeight2;
    this.tvHeight3 = tvHeight3;
    this.tvShare = tvShare;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent afterwards only when
   * attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_measure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order from cons_title to tv_share, and the exception reports the first id
   * in that order that is absent below rootView.
   */
  @NonNull
  public static ActivityMeasureResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    missingId: {
      id = R.id.cons_title;
      ConstraintLayout consTitle = ViewBindings.findChildViewById(rootView, id);
      if (consTitle == null) {
        break missingId;
      }

      // consTop is resolved as a LinearLayout despite its cons prefix, so the layout must declare
      // that id on a view assignable to LinearLayout, or the assignment throws ClassCastException.
      id = R.id.cons_top;
      LinearLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      DashTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_height1;
      TextView tvHeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight1 == null) {
        break missingId;
      }

      id = R.id.tv_height2;
      TextView tvHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight2 == null) {
        break missingId;
      }

      id = R.id.tv_height3;
      TextView tvHeight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight3 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Nothing is looked up here: the root is reused. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast, before the constructor runs.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ActivityMeasureResultBinding((ConstraintLayout) rootView, consTitle, consTop,
          finish, image, title, tvCopy, tvHeight1, tvHeight2, tvHeight3, tvShare, rootContainer);
    }
    // id still holds the failed lookup's id, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
