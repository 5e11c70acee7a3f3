/*
 * Binds the xpop_layout_loading layout: a ConstraintLayout root holding a Lottie animation view
 * and a background view. inflate creates the tree and delegates to bind, which finds
 * lottie_loading and then view_bg. It throws with the name of the first one that is absent, so a
 * returned binding always holds both.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.implement_module_identification.R;

public final class XpopLayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final View bgView;

  public XpopLayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLoading, @NonNull View bgView) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params while inflating; attaching happens afterwards and only
    // when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.xpop_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopLayoutLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.lottie_loading;
      // Checked first, so if both children are absent the message names lottie_loading; the view
      // must be a LottieAnimationView or the assignment throws ClassCastException.
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // The background is taken as a plain View, so a view of any type with id view_bg passes.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The root is cast, not searched, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new XpopLayoutLoadingBinding((ConstraintLayout) rootView, lottieLoading, bgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
