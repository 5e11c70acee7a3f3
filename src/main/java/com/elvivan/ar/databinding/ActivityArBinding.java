/*
 * Holds typed references to the views of the activity_ar layout so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * finds fourteen required child views by id and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The resulting object keeps the root ConstraintLayout,
 * returned by getRoot, alongside one final field per child, so a single bind serves for the life
 * of that view tree.
 */
package com.elvivan.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.ar.R;

/**
 * Every field is final and set once in the constructor, so a binding never switches to another
 * view tree after it is created.
 */
public final class ActivityArBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPoint;

  @NonNull
  public final ImageView angle;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView help;

  @NonNull
  public final TextView huaweiCentertxt;

  @NonNull
  public final TextView lottieDesc;

  @NonNull
  public final ImageView lottieLayer;

  @NonNull
  public final TextView removeAll;

  @NonNull
  public final TextView rollback;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final ConstraintLayout tishiLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the given views as they are, with no checks; bind is the path that first confirms each
   * one exists. Views taken from a different tree would leave these fields out of step with
   * getRoot.
   */
  public ActivityArBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addPoint,
      @NonNull ImageView angle, @NonNull TextView descText, @NonNull ImageView finish,
      @NonNull FrameLayout framelayout, @NonNull ImageView help, @NonNull TextView huaweiCentertxt,
      @NonNull TextView lottieDesc, @NonNull ImageView lottieLayer, @NonNull TextView removeAll,
      @NonNull TextView rollback, @NonNull ImageView takePhoto,
      @NonNull ConstraintLayout tishiLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addPoint = addPoint;
    this.angle = angle;
    this.descText = descText;
    this.finish = finish;
    this.framelayout = framelayout;
    this.help = help;
    this.huaweiCentertxt = huaweiCentertxt;
    this.lottieDesc = lottieDesc;
    this.lottieLayer = lottieLayer;
    this.removeAll = removeAll;
    this.rollback = rollback;
    this.takePhoto = takePhoto;
    this.tishiLayout = tishiLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, the top of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it by
   * hand.
   */
  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_ar, parent, false);
    if (attachToParent) {
      // Added only after inflation, so parent gains the view while bind still receives the layout
      // root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView in a fixed order and builds the binding only when
   * every lookup succeeds. rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityArBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so on a break it holds the id that failed. For
    // example, if add_point and angle are found but desc_text is not, the block is left with id
    // equal to R.id.desc_text and the later lookups never run.
    missingId: {
      id = R.id.add_point;
      ImageView addPoint = ViewBindings.findChildViewById(rootView, id);
      if (addPoint == null) {
        break missingId;
      }

      id = R.id.angle;
      ImageView angle = ViewBindings.findChildViewById(rootView, id);
      if (angle == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.huawei_centertxt;
      TextView huaweiCentertxt = ViewBindings.findChildViewById(rootView, id);
      if (huaweiCentertxt == null) {
        break missingId;
      }

      id = R.id.lottie_desc;
      TextView lottieDesc = ViewBindings.findChildViewById(rootView, id);
      if (lottieDesc == null) {
        break missingId;
      }

      id = R.id.lottie_layer;
      ImageView lottieLayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayer == null) {
        break missingId;
      }

      id = R.id.removeAll;
      TextView removeAll = ViewBindings.findChildViewById(rootView, id);
      if (removeAll == null) {
        break missingId;
      }

      id = R.id.rollback;
      TextView rollback = ViewBindings.findChildViewById(rootView, id);
      if (rollback == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tishi_layout;
      ConstraintLayout tishiLayout = ViewBindings.findChildViewById(rootView, id);
      if (tishiLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views, so no partly filled binding is ever
      // built.
      return new ActivityArBinding((ConstraintLayout) rootView, addPoint, angle, descText, finish,
          framelayout, help, huaweiCentertxt, lottieDesc, lottieLayer, removeAll, rollback,
          takePhoto, tishiLayout, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
