/*
 * Binds the activity_area_result layout by pairing each of its fifteen required child views with a
 * typed final field. Callers either inflate the layout resource here or hand an existing root to
 * bind. bind checks the children one by one in field order and stops at the first id it cannot
 * find. It builds the binding only after all fifteen are found, so a returned instance never has a
 * null field. getRoot returns the top-level ConstraintLayout for use as the activity's content
 * view.
 */
package com.elvivan.module.measure.databinding;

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

import com.elvivan.module.common.widget.DashTextView;
import com.elvivan.module.measure.R;

@SuppressWarnings("all")
public final class ActivityAreaResultBinding implements ViewBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView countResultText;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final ImageView imageView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so callers can switch those views together through this one field.
   */
  @NonNull
  public final Group originGroup;

  @NonNull
  public final TextView originShareText;

  @NonNull
  public final TextView originalImageText;

  @NonNull
  public final TextView resultText;

  /**
   * Another Group, separate from originGroup; each can be shown or hidden on its own.
   */
  @NonNull
  public final Group resultGroup;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final View selectedTopView;

  @NonNull
  public final TextView shareText;

  /**
   * Custom text view from the common widget package; the generic lookup result is assigned
   * straight to this type, so a view of another class under R.id.title throws ClassCastException
   * instead of reaching the null check.
   */
  @NonNull
  public final DashTextView titleText;

  @NonNull
  public final View topView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order differs from field declaration order; bind passes the views in this constructor
   * order, with the root first.
   */
  public ActivityAreaResultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bottomView, @NonNull TextView copyText, @NonNull TextView countResultText,
      @NonNull ImageView finishImage, @NonNull ImageView imageView, @NonNull Group originGroup,
      @NonNull TextView originShareText, @NonNull TextView originalImageText,
      @NonNull TextView resultText, @NonNull Group resultGroup, @NonNull TextView saveText,
      @NonNull View selectedTopView, @NonNull TextView shareText, @NonNull DashTextView titleText,
      @NonNull View topView) {
    this.rootLayout = rootLayout;
    this.bottomView = bottomView;
    this.copyText = copyText;
    this.countResultText = countResultText;
    this.finishImage = finishImage;
    this.imageView = imageView;
    this.originGroup = originGroup;
    this.originShareText = originShareText;
    this.originalImageText = originalImageText;
    this.resultText = resultText;
    this.resultGroup = resultGroup;
    this.saveText = saveText;
    this.selectedTopView = selectedTopView;
    this.shareText = shareText;
    this.titleText = titleText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAreaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and the root's XML layout params are not
    // applied to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater create layout params suited
    // to the parent while returning the inflated root itself.
    View root = inflater.inflate(R.layout.activity_area_result, parent, false);
    // Attaching is done here by hand; when this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order follows field order, which decides which id the error reports when more than
      // one view is absent, for example bottom_view before copy.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.count_result;
      TextView countResultText = ViewBindings.findChildViewById(rootView, id);
      if (countResultText == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finishImage = ViewBindings.findChildViewById(rootView, id);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.origin_group;
      // A Group is a View, so it is found among the children like any other widget even though it
      // draws nothing itself.
      Group originGroup = ViewBindings.findChildViewById(rootView, id);
      if (originGroup == null) {
        break missingId;
      }

      id = R.id.origin_share;
      TextView originShareText = ViewBindings.findChildViewById(rootView, id);
      if (originShareText == null) {
        break missingId;
      }

      id = R.id.original_image;
      TextView originalImageText = ViewBindings.findChildViewById(rootView, id);
      if (originalImageText == null) {
        break missingId;
      }

      id = R.id.result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.selected_top_view;
      View selectedTopView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTopView == null) {
        break missingId;
      }

      id = R.id.share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.title;
      DashTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the cast to ConstraintLayout is
      // the last check and throws ClassCastException for any other root type.
      return new ActivityAreaResultBinding((ConstraintLayout) rootView, bottomView, copyText,
          countResultText, finishImage, imageView, originGroup, originShareText, originalImageText,
          resultText, resultGroup, saveText, selectedTopView, shareText, titleText, topView);
    }
    // The full resource name, such as one ending in id/share, turns a missing view into a readable
    // message rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
