/*
 * View binding for the activity_auto_count layout, holding typed references to the root
 * ConstraintLayout and twenty child views. inflate builds the view tree and hands its root to
 * bind. bind looks up every child by id and either returns a fully populated binding or throws.
 * Because of that, no field of a returned binding is null, and each field is final and set once in
 * the constructor.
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

import com.elvivan.autocount.R;
import com.elvivan.module.common.widget.DashTextView;
import com.luck.picture.lib.photoview.PhotoView;

public final class ActivityAutoCountBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView copyResultText;

  /**
   * Bound to R.id.count_result, whereas countResultTextView below is bound to
   * R.id.count_result_text; the two names are easy to swap by mistake.
   */
  @NonNull
  public final TextView countResultText;

  /**
   * ConstraintLayout Group whose referenced views share visibility changes; yuantuGroup further
   * down is the same kind of helper.
   */
  @NonNull
  public final Group countResultGroup;

  @NonNull
  public final TextView countResultTextView;

  /**
   * PhotoView from the picture library, a zoomable image view.
   */
  @NonNull
  public final PhotoView cropImage;

  /**
   * DashTextView comes from the common module's widget package.
   */
  @NonNull
  public final DashTextView fileName;

  @NonNull
  public final ImageView finishButton;

  @NonNull
  public final TextView originalImageText;

  @NonNull
  public final TextView resumeText;

  @NonNull
  public final TextView revertText;

  @NonNull
  public final View selectedTopView;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final View topView;

  @NonNull
  public final Group yuantuGroup;

  @NonNull
  public final TextView yuantuSaveText;

  @NonNull
  public final TextView yuantuShareText;

  /**
   * Stores the views as given; bind is the usual caller and has already checked that none is null.
   */
  public ActivityAutoCountBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull TextView cancelText, @NonNull TextView completeText,
      @NonNull TextView copyResultText, @NonNull TextView countResultText,
      @NonNull Group countResultGroup, @NonNull TextView countResultTextView,
      @NonNull PhotoView cropImage, @NonNull DashTextView fileName, @NonNull ImageView finishButton,
      @NonNull TextView originalImageText, @NonNull TextView resumeText, @NonNull TextView revertText,
      @NonNull View selectedTopView, @NonNull ImageView settingButton, @NonNull TextView shareText,
      @NonNull View topView, @NonNull Group yuantuGroup, @NonNull TextView yuantuSaveText,
      @NonNull TextView yuantuShareText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelText = cancelText;
    this.completeText = completeText;
    this.copyResultText = copyResultText;
    this.countResultText = countResultText;
    this.countResultGroup = countResultGroup;
    this.countResultTextView = countResultTextView;
    this.cropImage = cropImage;
    this.fileName = fileName;
    this.finishButton = finishButton;
    this.originalImageText = originalImageText;
    this.resumeText = resumeText;
    this.revertText = revertText;
    this.selectedTopView = selectedTopView;
    this.settingButton = settingButton;
    this.shareText = shareText;
    this.topView = topView;
    this.yuantuGroup = yuantuGroup;
    this.yuantuSaveText = yuantuSaveText;
    this.yuantuShareText = yuantuShareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Part of the ViewBinding contract: the view to pass to setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAutoCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind needs; with true it would return the parent instead. Attachment is therefore done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.activity_auto_count, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoCountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root view itself.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The layout id complite backs the field completeText.
      id = R.id.complite;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.copy_result;
      TextView copyResultText = ViewBindings.findChildViewById(rootView, id);
      if (copyResultText == null) {
        break missingId;
      }

      id = R.id.count_result;
      TextView countResultText = ViewBindings.findChildViewById(rootView, id);
      if (countResultText == null) {
        break missingId;
      }

      id = R.id.count_result_group;
      Group countResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (countResultGroup == null) {
        break missingId;
      }

      // count_result_text, not count_result, backs countResultTextView.
      id = R.id.count_result_text;
      TextView countResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (countResultTextView == null) {
        break missingId;
      }

      id = R.id.crop_image;
      PhotoView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.file_name;
      DashTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.original_image;
      TextView originalImageText = ViewBindings.findChildViewById(rootView, id);
      if (originalImageText == null) {
        break missingId;
      }

      id = R.id.resume;
      TextView resumeText = ViewBindings.findChildViewById(rootView, id);
      if (resumeText == null) {
        break missingId;
      }

      id = R.id.revert;
      TextView revertText = ViewBindings.findChildViewById(rootView, id);
      if (revertText == null) {
        break missingId;
      }

      id = R.id.selected_top_view;
      View selectedTopView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTopView == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.topview;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.yuantu_group;
      Group yuantuGroup = ViewBindings.findChildViewById(rootView, id);
      if (yuantuGroup == null) {
        break missingId;
      }

      id = R.id.yuantu_save;
      TextView yuantuSaveText = ViewBindings.findChildViewById(rootView, id);
      if (yuantuSaveText == null) {
        break missingId;
      }

      id = R.id.yuantu_share;
      TextView yuantuShareText = ViewBindings.findChildViewById(rootView, id);
      if (yuantuShareText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every argument is non-null.
      return new ActivityAutoCountBinding((ConstraintLayout) rootView, bottomView, cancelText,
          completeText, copyResultText, countResultText, countResultGroup, countResultTextView,
          cropImage, fileName, finishButton, originalImageText, resumeText, revertText,
          selectedTopView, settingButton, shareText, topView, yuantuGroup, yuantuSaveText,
          yuantuShareText);
    }
    // id still holds the lookup that failed; getResourceName yields package:type/entry, so a
    // missing crop_image gives a name ending in :id/crop_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate need no null check
    // on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
