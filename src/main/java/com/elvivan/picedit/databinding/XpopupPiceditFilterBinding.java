/*
 * Binds the xpopup_picedit_filter layout, a panel with three TextViews (brightness, contrast,
 * exposure), a close icon and a divider. It also holds a next-step text, a seek bar and a text
 * showing progress. bind checks all eight required children in alphabetical order of their field
 * names and stops at the first one missing. Only when every one is found does it build the holder,
 * so a binding never has a null field.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.picedit.R;

public final class XpopupPiceditFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView brightness;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contrast;

  @NonNull
  public final TextView exposure;

  /**
   * Declared as plain View, so any class under middle_line passes the lookup.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView nextStep;

  /**
   * AppCompatSeekBar whose position callers read; the binding only stores it and attaches no
   * listener.
   */
  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  /**
   * Kept apart from the seek bar; nothing in the binding links the two, so callers must update
   * this text when the bar moves.
   */
  @NonNull
  public final TextView progressText;

  public XpopupPiceditFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brightness, @NonNull ImageView close, @NonNull TextView contrast,
      @NonNull TextView exposure, @NonNull View middleLine, @NonNull TextView nextStep,
      @NonNull AppCompatSeekBar progressSeekBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.close = close;
    this.contrast = contrast;
    this.exposure = exposure;
    this.middleLine = middleLine;
    this.nextStep = nextStep;
    this.progressSeekBar = progressSeekBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPiceditFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPiceditFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when requested, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.xpopup_picedit_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPiceditFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The lookup order brightness, close, contrast, exposure, middle_line, next_step,
    // progress_seek_bar, progress_text sets the error: if contrast and progress_text are both
    // absent, only contrast is reported.
    missingId: {
      id = R.id.brightness;
      TextView brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contrast;
      TextView contrast = ViewBindings.findChildViewById(rootView, id);
      if (contrast == null) {
        break missingId;
      }

      id = R.id.exposure;
      TextView exposure = ViewBindings.findChildViewById(rootView, id);
      if (exposure == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      // The found view must be an AppCompatSeekBar; a plain SeekBar under this id would throw
      // ClassCastException at this assignment.
      id = R.id.progress_seek_bar;
      AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every required id exists and id is no longer read.
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; five of them are TextViews, so
      // swapping two of those would compile and silently bind the wrong views.
      return new XpopupPiceditFilterBinding((ConstraintLayout) rootView, brightness, close,
          contrast, exposure, middleLine, nextStep, progressSeekBar, progressText);
    }
    // Reached only through a break; id still holds the last id assigned, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
