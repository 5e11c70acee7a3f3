/*
 * Binds xpopup_setting_distance, holding its ConstraintLayout root plus nine children: four
 * TextViews, an ImageView, an EditText, a RecyclerView and two plain Views. bind fetches them in
 * the order the fields are declared, stopping at the first missing id, and the constructor stores
 * the results. Both inflate overloads route through bind, so any returned binding has every field
 * set.
 */
package com.elvivan.module.measure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.measure.R;

public final class XpopupSettingDistanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView downView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView okView;

  /**
   * Only the reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unitView;

  /**
   * viewPanel holds the view with id view; typed as View, so any widget class under that id is
   * accepted.
   */
  @NonNull
  public final View viewPanel;

  @NonNull
  public final View viewBg;

  public XpopupSettingDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull ImageView downView, @NonNull EditText editText,
      @NonNull TextView okView, @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull TextView unitView, @NonNull View viewPanel, @NonNull View viewBg) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.downView = downView;
    this.editText = editText;
    this.okView = okView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.unitView = unitView;
    this.viewPanel = viewPanel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSettingDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params until some container adds it, and nothing is
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSettingDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params while the add is done
    // only on request below. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.xpopup_setting_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSettingDistanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the shared error path below.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      // The generic assignment casts to RecyclerView, so a different view class under this id
      // throws ClassCastException rather than the missing-view error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // R.id.view feeds the field viewPanel; the field named viewBg comes from view_bg in the next
      // lookup.
      id = R.id.view;
      View viewPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewPanel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new XpopupSettingDistanceBinding((ConstraintLayout) rootView, cancelView, downView,
          editText, okView, recyclerView, titleView, unitView, viewPanel, viewBg);
    }
    // For example, if edit is absent, id still holds R.id.edit from its lookup and the message
    // ends with that resource's name; the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
