/*
 * View binding for activity_count_edit, holding the root ConstraintLayout and ten child views
 * whose field names mostly match ActivityAutoCountBinding. inflate creates the view tree and
 * passes it to bind. bind resolves each id in turn and returns a complete binding or throws naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.autocount.R;
import com.elvivan.module.common.widget.DashTextView;
import com.luck.picture.lib.photoview.PhotoView;

public final class ActivityCountEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView completeText;

  /**
   * Bound to R.id.count_result_text; in ActivityAutoCountBinding the field with this same name is
   * bound to R.id.count_result.
   */
  @NonNull
  public final TextView countResultText;

  @NonNull
  public final PhotoView cropImage;

  @NonNull
  public final DashTextView fileName;

  @NonNull
  public final ImageView finishButton;

  @NonNull
  public final TextView resumeText;

  @NonNull
  public final TextView revertText;

  @NonNull
  public final View topView;

  /**
   * Views are stored as given; bind supplies them after checking each one for null.
   */
  public ActivityCountEditBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull TextView cancelText, @NonNull TextView completeText,
      @NonNull TextView countResultText, @NonNull PhotoView cropImage,
      @NonNull DashTextView fileName, @NonNull ImageView finishButton, @NonNull TextView resumeText,
      @NonNull TextView revertText, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancelText = cancelText;
    this.completeText = completeText;
    this.countResultText = countResultText;
    this.cropImage = cropImage;
    this.fileName = fileName;
    this.finishButton = finishButton;
    this.resumeText = resumeText;
    this.revertText = revertText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as the concrete ConstraintLayout type, narrowing the View declared by
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityCountEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_count_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the one being checked, so the error path
      // reports exactly that id.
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

      id = R.id.complite;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.count_result_text;
      TextView countResultText = ViewBindings.findChildViewById(rootView, id);
      if (countResultText == null) {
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

      id = R.id.topview;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All ten children were found; the cast requires the layout root to be a ConstraintLayout.
      return new ActivityCountEditBinding((ConstraintLayout) rootView, bottomView, cancelText,
          completeText, countResultText, cropImage, fileName, finishButton, resumeText, revertText,
          topView);
    }
    // Converts the numeric id into a readable name such as package:id/topview for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
