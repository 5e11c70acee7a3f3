/*
 * Holds typed references to the 15 child views of the activity_pic_edit_count layout, plus its
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind looks each child
 * up by ID in a fixed order, then either builds the binding or throws, naming the first missing
 * ID. The finished binding's fields are final.
 */
package com.elvivan.autocount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.autocount.R;

public final class ActivityPicEditCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from ID auto as a TextView; a view of another class at that ID makes the assignment in
   * bind throw a ClassCastException.
   */
  @NonNull
  public final TextView auto;

  /**
   * Unlike in the count-result binding, bottom_view here must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout consName;

  /**
   * Typed as a plain ImageView in this layout.
   */
  @NonNull
  public final ImageView cropImage;

  /**
   * A ConstraintLayout Group: its visibility applies to all the views it references.
   */
  @NonNull
  public final Group groupTourist;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final ImageView rightBtn;

  /**
   * Bound from ID takephoto.
   */
  @NonNull
  public final TextView takePhoto;

  /**
   * Bound from ID top_selectview.
   */
  @NonNull
  public final ConstraintLayout topSelectView;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  @NonNull
  public final TextView tvName;

  /**
   * A ViewPager2 with no adapter or pages set here; the binding only holds the reference.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns references without checks; only bind verifies that they exist.
   */
  public ActivityPicEditCountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auto,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout consName,
      @NonNull ImageView cropImage, @NonNull Group groupTourist, @NonNull TextView imageNum,
      @NonNull ImageView leftBtn, @NonNull TextView nextStep, @NonNull ImageView rightBtn,
      @NonNull TextView takePhoto, @NonNull ConstraintLayout topSelectView,
      @NonNull TextView turnLeft, @NonNull TextView turnRight, @NonNull TextView tvName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.auto = auto;
    this.bottomView = bottomView;
    this.consName = consName;
    this.cropImage = cropImage;
    this.groupTourist = groupTourist;
    this.imageNum = imageNum;
    this.leftBtn = leftBtn;
    this.nextStep = nextStep;
    this.rightBtn = rightBtn;
    this.takePhoto = takePhoto;
    this.topSelectView = topSelectView;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicEditCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicEditCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind expects; parent
    // only supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_pic_edit_count, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicEditCountBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks to the throw with id left at that lookup's constant. Because auto
    // is checked first, if auto and view_pager are both missing, the message names auto.
    missingId: {
      id = R.id.auto;
      TextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cons_name;
      ConstraintLayout consName = ViewBindings.findChildViewById(rootView, id);
      if (consName == null) {
        break missingId;
      }

      id = R.id.crop_image;
      ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.group_tourist;
      Group groupTourist = ViewBindings.findChildViewById(rootView, id);
      if (groupTourist == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.takephoto;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all 15 lookups succeeded; the cast of the root to ConstraintLayout can
      // still fail if the root is of a different type.
      return new ActivityPicEditCountBinding((ConstraintLayout) rootView, auto, bottomView,
          consName, cropImage, groupTourist, imageNum, leftBtn, nextStep, rightBtn, takePhoto,
          topSelectView, turnLeft, turnRight, tvName, viewPager);
    }
    // Converts the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
