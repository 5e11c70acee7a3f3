/*
 * Binds the xpop_ocr_loading layout, a loading overlay made of a Lottie animation view and a
 * background view. inflate hands the new root to bind. bind checks the animation first and then
 * the background, and throws naming the first id it cannot find. The holder only keeps references;
 * starting or stopping the animation is left to callers.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.picedit.R;

public final class XpopOcrLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * Typed as plain View, so any view class under view_bg is accepted and no ClassCastException can
   * come from this lookup.
   */
  @NonNull
  public final View viewBg;

  public XpopOcrLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull View viewBg) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopOcrLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopOcrLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is a separate step; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.xpop_ocr_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopOcrLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Checked first, so when both children are absent the error names lottie_loading and view_bg
      // is never looked up.
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // id is updated before the lookup so a failure at this step reports view_bg in the message.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Both children are found before the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root class.
      return new XpopOcrLoadingBinding((ConstraintLayout) rootView, lottieLoading, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
