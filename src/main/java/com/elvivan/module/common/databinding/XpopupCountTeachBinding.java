/*
 * Binds the views of the xpopup_count_teach layout to typed final fields, so callers can reach
 * them without looking up ids again. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up eight child views by id in a fixed order and only then calls the
 * constructor. bind can also be called directly on a tree inflated elsewhere. If any child is
 * missing, bind throws a NullPointerException that names the missing resource id, so a returned
 * binding always holds every view.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupCountTeachBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the given view to
   * ConstraintLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each view field holds the child that bind found under one id, in declaration order: iv_close,
   * iv_red, rv_image, tv_content, tv_tip_huiyuan, tv_title, tv_try and tv_vip.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView redIcon;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView vipTipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tryText;

  @NonNull
  public final TextView vipText;

  public XpopupCountTeachBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView redIcon, @NonNull RecyclerView imageList, @NonNull TextView contentText,
      @NonNull TextView vipTipText, @NonNull TextView titleText, @NonNull TextView tryText,
      @NonNull TextView vipText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.redIcon = redIcon;
    this.imageList = imageList;
    this.contentText = contentText;
    this.vipTipText = vipTipText;
    this.titleText = titleText;
    this.tryText = tryText;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCountTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCountTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can supply layout params while
    // attaching is left to the explicit addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xpopup_count_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCountTeachBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches only the subtree under rootView and returns null on no match,
      // which the check below turns into a jump out of the block.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView redIcon = ViewBindings.findChildViewById(rootView, id);
      if (redIcon == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_tip_huiyuan;
      TextView vipTipText = ViewBindings.findChildViewById(rootView, id);
      if (vipTipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tryText = ViewBindings.findChildViewById(rootView, id);
      if (tryText == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // Lookups run in the order above, so if both iv_red and tv_vip were absent the error would
      // name iv_red; reaching this line means all eight views were found.
      return new XpopupCountTeachBinding((ConstraintLayout) rootView, closeIcon, redIcon,
          imageList, contentText, vipTipText, titleText, tryText, vipText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
