/*
 * Gives typed access to the 14 required child views of the activity_pic_edit layout, plus its
 * root. Either inflate overload creates the layout and passes its root to bind. bind looks up each
 * id in declaration order and returns a binding only when every view is found; otherwise it throws
 * a NullPointerException naming the first id it could not find. Fields are final and set once in
 * the constructor.
 */
package com.elvivan.picedit.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.picedit.R;

public final class ActivityPicEditBinding implements ViewBinding {
  /**
   * bind produces this by casting its argument, so the layout root must be a ConstraintLayout or
   * construction fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to R.id.auto.
   */
  @NonNull
  public final TextView autoButton;

  /**
   * Typed as a ConstraintLayout, so the view at bottom_view must be one; a different class throws
   * a ClassCastException during bind rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView desClose;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView imageNum;

  /**
   * Bound to R.id.left_btn, and the rightButton field below is bound to R.id.right_btn.
   */
  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final ImageView rightButton;

  /**
   * Bound to R.id.takephoto.
   */
  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final ConstraintLayout topDesView;

  /**
   * Bound to R.id.top_selectview.
   */
  @NonNull
  public final ConstraintLayout topSelectView;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Performs no checks and simply stores the references; callers that need the non-null guarantee
   * should go through bind.
   */
  public ActivityPicEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autoButton,
      @NonNull ConstraintLayout bottomView, @NonNull ImageView desClose,
      @NonNull TextView desText, @NonNull TextView imageNum, @NonNull ImageView leftButton,
      @NonNull TextView nextStep, @NonNull ImageView rightButton, @NonNull TextView takePhoto,
      @NonNull ConstraintLayout topDesView, @NonNull ConstraintLayout topSelectView,
      @NonNull TextView turnLeft, @NonNull TextView turnRight, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.autoButton = autoButton;
    this.bottomView = bottomView;
    this.desClose = desClose;
    this.desText = desText;
    this.imageNum = imageNum;
    this.leftButton = leftButton;
    this.nextStep = nextStep;
    this.rightButton = rightButton;
    this.takePhoto = takePhoto;
    this.topDesView = topDesView;
    this.topSelectView = topSelectView;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ attributes, so the caller must
    // provide layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params matching the parent's
    // type, without adding it yet.
    View root = inflater.inflate(R.layout.activity_pic_edit, parent, false);
    // Attaching here keeps root as the layout's own top view, which bind requires; inflating with
    // attachToRoot true would return parent instead. A null parent with attachToParent true throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed check breaks to the code after this block while id still holds the failing
    // lookup. For example, if des_text is missing, three lookups succeed, the fourth fails, and
    // the error names des_text without trying the other ten.
    missingId: {
      id = R.id.auto;
      TextView autoButton = ViewBindings.findChildViewById(rootView, id);
      if (autoButton == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.des_close;
      ImageView desClose = ViewBindings.findChildViewById(rootView, id);
      if (desClose == null) {
        break missingId;
      }

      id = R.id.des_text;
      TextView desText = ViewBindings.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.takephoto;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.top_des_view;
      ConstraintLayout topDesView = ViewBindings.findChildViewById(rootView, id);
      if (topDesView == null) {
        break missingId;
      }

      id = R.id.top_selectview;
      ConstraintLayout topSelectView = ViewBindings.findChildViewById(rootView, id);
      if (topSelectView == null) {
        break missingId;
      }

      id = R.id.turn_left;
      TextView turnLeft = ViewBindings.findChildViewById(rootView, id);
      if (turnLeft == null) {
        break missingId;
      }

      id = R.id.turn_right;
      TextView turnRight = ViewBindings.findChildViewById(rootView, id);
      if (turnRight == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all 14 lookups returned views, so every reference passed to the
      // constructor is non-null.
      return new ActivityPicEditBinding((ConstraintLayout) rootView, autoButton, bottomView,
          desClose, desText, imageNum, leftButton, nextStep, rightButton, takePhoto, topDesView,
          topSelectView, turnLeft, turnRight, viewPager);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
