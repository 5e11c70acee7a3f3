/*
 * Binds the views of the activity_ruler layout, including a RulerView, to typed final fields.
 * inflate turns the layout into a view tree and passes its root to bind. bind looks up six ids in
 * order, throws naming the first one that is absent, and otherwise builds the binding from the
 * found views.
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
import com.elvivan.module.measure.ruler.RulerView;

public final class ActivityRulerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Assigns the views resolved by bind as given and does no checking of its own.
   */
  public ActivityRulerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView desc1, @NonNull TextView reset, @NonNull RulerView rulerView,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.back = back;
    this.desc1 = desc1;
    this.reset = reset;
    this.rulerView = rulerView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, with parent used only for layout params; when
   * attachToParent is true the root is then added, which requires a non-null parent.
   */
  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from back to value. If desc1 and rulerView are both absent, the exception
   * names desc1 because it comes first.
   */
  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rulerView;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ActivityRulerBinding((ConstraintLayout) rootView, back, desc1, reset, rulerView,
          title, value);
    }
    // Converts the failing id into its resource name so that the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
