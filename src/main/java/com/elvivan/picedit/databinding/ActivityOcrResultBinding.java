/*
 * Holds typed references to the views of the activity_ocr_result layout, so callers avoid repeated
 * id lookups. Either inflate overload creates the layout and passes its root to bind. bind looks
 * up the seven required child views in a fixed order, then either builds the binding or throws on
 * the first view that is absent. Every field is final and set once in the constructor, so each one
 * keeps the view that was found when bind ran.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.picedit.R;

public final class ActivityOcrResultBinding implements ViewBinding {
  /**
   * bind obtains this by casting the view it was given, so a root that is not a ConstraintLayout
   * fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView btnFinish;

  @NonNull
  public final ImageFilterView btnLastButton;

  @NonNull
  public final ImageFilterView btnNextButton;

  @NonNull
  public final ConstraintLayout constraintTitleTop;

  @NonNull
  public final TextView txtTitleCenter;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the references without checking them; only the bind path guarantees that none of them
   * is null.
   */
  public ActivityOcrResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView btnFinish, @NonNull ImageFilterView btnLastButton,
      @NonNull ImageFilterView btnNextButton, @NonNull ConstraintLayout constraintTitleTop,
      @NonNull TextView txtTitleCenter, @NonNull View viewBottom,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnLastButton = btnLastButton;
    this.btnNextButton = btnNextButton;
    this.constraintTitleTop = constraintTitleTop;
    this.txtTitleCenter = txtTitleCenter;
    this.viewBottom = viewBottom;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must
    // supply layout params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type, while leaving the adding to the next step.
    View root = inflater.inflate(R.layout.activity_ocr_result, parent, false);
    // The root is added here rather than by the inflater because inflating with attachToRoot true
    // would return parent instead of the layout root that bind needs. A null parent with
    // attachToParent true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break jumps past the return to the code after the block, with id still holding the lookup
    // that failed. For example, if btn_next_button is absent, the first two lookups succeed, the
    // error names btn_next_button, and the last four lookups are never tried.
    missingId: {
      id = R.id.btn_finish;
      ImageFilterView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_last_button;
      ImageFilterView btnLastButton = ViewBindings.findChildViewById(rootView, id);
      if (btnLastButton == null) {
        break missingId;
      }

      id = R.id.btn_next_button;
      ImageFilterView btnNextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnNextButton == null) {
        break missingId;
      }

      id = R.id.constraint_title_top;
      ConstraintLayout constraintTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleTop == null) {
        break missingId;
      }

      id = R.id.txt_title_center;
      TextView txtTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCenter == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityOcrResultBinding((ConstraintLayout) rootView, btnFinish, btnLastButton,
          btnNextButton, constraintTitleTop, txtTitleCenter, viewBottom, viewPager2);
    }
    // getResourceName returns the id's full package:type/entry name, which makes the message
    // readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
