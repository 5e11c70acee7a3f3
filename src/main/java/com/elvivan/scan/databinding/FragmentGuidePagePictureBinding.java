/*
 * Binds the fragment_guide_page_picture layout, which holds a guide image, a title image, three
 * text actions and a text view, to typed fields under a ConstraintLayout root. Callers get a
 * binding either by inflating through an inflate overload or by passing an inflated view to bind.
 * Both routes end in bind, which looks up the six children in a fixed order and passes them to the
 * constructor. A missing child stops the lookup and raises an exception that names the resource.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class FragmentGuidePagePictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from the id experlence_immediately, whose spelling differs from this field's name.
   */
  @NonNull
  public final AppCompatTextView experienceButton;

  @NonNull
  public final AppCompatImageView guideImage;

  @NonNull
  public final AppCompatImageView guideTitleImage;

  @NonNull
  public final AppCompatTextView nextStep;

  @NonNull
  public final AppCompatTextView skipGuide;

  @NonNull
  public final TextView tvNone;

  public FragmentGuidePagePictureBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView experienceButton, @NonNull AppCompatImageView guideImage,
      @NonNull AppCompatImageView guideTitleImage, @NonNull AppCompatTextView nextStep,
      @NonNull AppCompatTextView skipGuide, @NonNull TextView tvNone) {
    this.root = root;
    this.experienceButton = experienceButton;
    this.guideImage = guideImage;
    this.guideTitleImage = guideTitleImage;
    this.nextStep = nextStep;
    this.skipGuide = skipGuide;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGuidePagePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePagePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself, and parent only
    // supplies layout params. The addView below does the attaching, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_guide_page_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePagePictureBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.experlence_immediately;
      AppCompatTextView experienceButton = ViewBindings.findChildViewById(rootView, id);
      if (experienceButton == null) {
        break missingId;
      }

      id = R.id.guide_image;
      AppCompatImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.guide_title_image;
      AppCompatImageView guideTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleImage == null) {
        break missingId;
      }

      id = R.id.next_step;
      AppCompatTextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.skip_guide;
      AppCompatTextView skipGuide = ViewBindings.findChildViewById(rootView, id);
      if (skipGuide == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a different layout.
      return new FragmentGuidePagePictureBinding((ConstraintLayout) rootView, experienceButton,
          guideImage, guideTitleImage, nextStep, skipGuide, tvNone);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    // Because the checks run in order, only the first missing child is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
