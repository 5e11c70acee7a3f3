/*
 * Gives typed, final references to the views of the activity_tools_md5 layout, so screen code can
 * reach them without doing its own id lookups. Both inflate overloads build the layout and pass
 * its root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves the
 * thirteen child views by id, one after another. It either constructs the binding or throws
 * NullPointerException naming the first id it could not find, so no instance ever exists with a
 * missing view.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityToolsMd5Binding implements ViewBinding {
  /**
   * The layout's outermost view, which bind casts to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final Group group;

  @NonNull
  public final StandardGSYVideoPlayer gsyVideoPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMd5New;

  @NonNull
  public final ImageView ivMd5Old;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvDetail2;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Stores each view as passed without checking it; only bind confirms that every argument was
   * actually found under the root.
   */
  public ActivityToolsMd5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull Group group,
      @NonNull StandardGSYVideoPlayer gsyVideoPlayer, @NonNull ImageView ivBack,
      @NonNull ImageView ivMd5New, @NonNull ImageView ivMd5Old, @NonNull TextView tvAdd,
      @NonNull TextView tvDetail1, @NonNull TextView tvDetail2, @NonNull TextView tvNew,
      @NonNull TextView tvOld, @NonNull TextView tvReplace, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.group = group;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.ivBack = ivBack;
    this.ivMd5New = ivMd5New;
    this.ivMd5Old = ivMd5Old;
    this.tvAdd = tvAdd;
    this.tvDetail1 = tvDetail1;
    this.tvDetail2 = tvDetail2;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvReplace = tvReplace;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsMd5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsMd5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout params and attaching is done by addView below. A true attachToParent therefore
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tools_md5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsMd5Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so only one missing id is ever
    // reported; if both iv_back and tv_save were absent, the message names iv_back.
    missingId: {
      id = R.id.cons_top;
      // A null result means no view with this id exists in the tree, which exits the block with id
      // still set to cons_top.
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.gsyVideoPlayer;
      StandardGSYVideoPlayer gsyVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_md5_new;
      ImageView ivMd5New = ViewBindings.findChildViewById(rootView, id);
      if (ivMd5New == null) {
        break missingId;
      }

      id = R.id.iv_md5_old;
      ImageView ivMd5Old = ViewBindings.findChildViewById(rootView, id);
      if (ivMd5Old == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_detail1;
      TextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_detail2;
      TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityToolsMd5Binding((ConstraintLayout) rootView, consTop, group, gsyVideoPlayer,
          ivBack, ivMd5New, ivMd5Old, tvAdd, tvDetail1, tvDetail2, tvNew, tvOld, tvReplace, tvSave);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the view as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
