/*
 * Binds the xpopup_guide_measure layout, keeping its ConstraintLayout root in final fields
 * alongside a CheckBox, an ImageView, three AppCompatTextViews and a plain View. Each inflate
 * overload creates the tree and forwards its root to bind. bind looks up the six children in turn
 * and either builds the binding or throws, naming the first missing id.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.measure.R;

public final class XpopupGuideMeasureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivGuide;

  /**
   * The field name and the id differ: messageView holds the view with id message.
   */
  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView tvOk;

  /**
   * Typed as plain View, so a view of any class with id view_bg binds without a cast failure.
   */
  @NonNull
  public final View viewBg;

  public XpopupGuideMeasureBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivGuide, @NonNull AppCompatTextView messageView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView tvOk,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivGuide = ivGuide;
    this.messageView = messageView;
    this.titleView = titleView;
    this.tvOk = tvOk;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupGuideMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupGuideMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; the add happens in the
    // branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xpopup_guide_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupGuideMeasureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the shared error path below.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // The messageView variable is looked up by R.id.message. If that view is not an
      // AppCompatTextView, the generic assignment throws ClassCastException.
      id = R.id.message;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new XpopupGuideMeasureBinding((ConstraintLayout) rootView, checkbox, ivGuide,
          messageView, titleView, tvOk, viewBg);
    }
    // Reached only through a break, so id names the view that was missing; for example, iv_guide
    // when checkbox was found but iv_guide was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
