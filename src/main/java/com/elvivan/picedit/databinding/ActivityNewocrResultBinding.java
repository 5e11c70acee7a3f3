/*
 * Holds typed references to the activity_newocr_result layout under its ConstraintLayout root:
 * three TextViews, two ImageFilterViews, a nested ConstraintLayout, a plain View and a ViewPager2.
 * Both inflate overloads end in bind. Bind looks up the eight child ids in a fixed order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first absent id.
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

public final class ActivityNewocrResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBarCopy;

  @NonNull
  public final TextView btnBarEdit;

  @NonNull
  public final ImageFilterView btnDetailLook;

  @NonNull
  public final ImageFilterView btnFinish;

  @NonNull
  public final ConstraintLayout constraintTitleTop;

  @NonNull
  public final TextView txtResultCount;

  @NonNull
  public final View viewContainerBar;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityNewocrResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBarCopy, @NonNull TextView btnBarEdit,
      @NonNull ImageFilterView btnDetailLook, @NonNull ImageFilterView btnFinish,
      @NonNull ConstraintLayout constraintTitleTop, @NonNull TextView txtResultCount,
      @NonNull View viewContainerBar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnBarCopy = btnBarCopy;
    this.btnBarEdit = btnBarEdit;
    this.btnDetailLook = btnDetailLook;
    this.btnFinish = btnFinish;
    this.constraintTitleTop = constraintTitleTop;
    this.txtResultCount = txtResultCount;
    this.viewContainerBar = viewContainerBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewocrResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewocrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, because the parent only supplies layout params.
    // The addView below attaches, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_newocr_result, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewocrResultBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // If rootView is not a ViewGroup, findChildViewById finds no children, so the first lookup
    // fails and btn_bar_copy is the id reported.
    missingId: {
      id = R.id.btn_bar_copy;
      TextView btnBarCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBarCopy == null) {
        break missingId;
      }

      id = R.id.btn_bar_edit;
      TextView btnBarEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBarEdit == null) {
        break missingId;
      }

      id = R.id.btn_detail_look;
      // A view of another class at this id fails the cast with ClassCastException rather than the
      // missing-view error; the same holds for every typed lookup here.
      ImageFilterView btnDetailLook = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (btnDetailLook == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      ImageFilterView btnFinish = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.constraint_title_top;
      ConstraintLayout constraintTitleTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleTop == null) {
        break missingId;
      }

      id = R.id.txt_result_count;
      TextView txtResultCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtResultCount == null) {
        break missingId;
      }

      id = R.id.view_container_bar;
      // There is no cast here, so any view class at view_container_bar is accepted and only its
      // absence stops the bind.
      View viewContainerBar = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerBar == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ActivityNewocrResultBinding((ConstraintLayout) rootView, btnBarCopy, btnBarEdit,
          btnDetailLook, btnFinish, constraintTitleTop, txtResultCount, viewContainerBar,
          viewPager2);
    }
    // getResourceName gives the failed id as a package:id/entry name, so a missing pager yields a
    // message ending in id/view_pager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
