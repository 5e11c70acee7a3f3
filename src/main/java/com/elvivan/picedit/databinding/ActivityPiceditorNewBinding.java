/*
 * Gives typed access to the views of the activity_piceditor_new layout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves fifteen required children one at a
 * time and then builds the instance. If any lookup comes back null, the remaining lookups are
 * skipped and a NullPointerException names the missing id. The object holds only final references
 * to views that were present at bind time, and getRoot returns the top ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.picedit.R;

public final class ActivityPiceditorNewBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so passing a root of
   * any other class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAuto;

  @NonNull
  public final ImageFilterView btnFinish;

  @NonNull
  public final ImageFilterView btnLastButton;

  @NonNull
  public final ImageFilterView btnNextButton;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnTurnLeft;

  @NonNull
  public final TextView btnTurnRight;

  @NonNull
  public final TextView btnWriteOn;

  @NonNull
  public final ConstraintLayout constraintTitleTop;

  @NonNull
  public final TextView desText;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id, yet it is still a child
   * view and is resolved here like any other. Changing its visibility affects its member views,
   * not the Group itself.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final Group groupCount;

  @NonNull
  public final TextView txtTitleCenter;

  @NonNull
  public final View viewBottom;

  /**
   * Resolved as a required child like the others. bind only checks that it exists; it attaches no
   * adapter.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores references without checking them. Only bind guarantees that each argument was actually
   * found in the tree.
   */
  public ActivityPiceditorNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAuto, @NonNull ImageFilterView btnFinish,
      @NonNull ImageFilterView btnLastButton, @NonNull ImageFilterView btnNextButton,
      @NonNull TextView btnStart, @NonNull TextView btnTurnLeft, @NonNull TextView btnTurnRight,
      @NonNull TextView btnWriteOn, @NonNull ConstraintLayout constraintTitleTop,
      @NonNull TextView desText, @NonNull Group groupBottom, @NonNull Group groupCount,
      @NonNull TextView txtTitleCenter, @NonNull View viewBottom, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnFinish = btnFinish;
    this.btnLastButton = btnLastButton;
    this.btnNextButton = btnNextButton;
    this.btnStart = btnStart;
    this.btnTurnLeft = btnTurnLeft;
    this.btnTurnRight = btnTurnRight;
    this.btnWriteOn = btnWriteOn;
    this.constraintTitleTop = constraintTitleTop;
    this.desText = desText;
    this.groupBottom = groupBottom;
    this.groupCount = groupCount;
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
  public static ActivityPiceditorNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiceditorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. The manual
    // addView afterwards means attachToParent set to true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_piceditor_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPiceditorNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first miss. Because id is reassigned just
    // before each lookup, on a break it still holds that missing id. For example, if btn_auto
    // through btn_start resolve but btn_turn_left does not, the message names btn_turn_left.
    missingId: {
      id = R.id.btn_auto;
      TextView btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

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

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_turn_left;
      TextView btnTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnLeft == null) {
        break missingId;
      }

      id = R.id.btn_turn_right;
      TextView btnTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnRight == null) {
        break missingId;
      }

      id = R.id.btn_write_on;
      TextView btnWriteOn = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteOn == null) {
        break missingId;
      }

      id = R.id.constraint_title_top;
      ConstraintLayout constraintTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleTop == null) {
        break missingId;
      }

      id = R.id.des_text;
      TextView desText = ViewBindings.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.group_count;
      Group groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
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

      // Reached only after all fifteen lookups succeeded. The argument order must match the
      // constructor's parameter order, since several neighbours share a type and would otherwise
      // be swapped silently.
      return new ActivityPiceditorNewBinding((ConstraintLayout) rootView, btnAuto, btnFinish,
          btnLastButton, btnNextButton, btnStart, btnTurnLeft, btnTurnRight, btnWriteOn,
          constraintTitleTop, desText, groupBottom, groupCount, txtTitleCenter, viewBottom,
          viewPager2);
    }
    // getResourceName converts the stored int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
