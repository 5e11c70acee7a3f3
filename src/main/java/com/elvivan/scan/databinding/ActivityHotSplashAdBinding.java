/*
 * Binds the activity_hot_splash_ad layout to a holder with its root ConstraintLayout and five
 * required child views; one child is a nested ConstraintLayout and one is held only as a plain
 * View. Both inflate overloads route through bind. bind checks the five IDs in declaration order
 * and aborts at the first absent one, so any holder it returns has every view. The fields are
 * final and are set once in the constructor.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class ActivityHotSplashAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adContainerView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final AppCompatImageView imageBottomLogo;

  @NonNull
  public final TextView txtSkipMAd;

  /**
   * Typed as View, so the layout may declare any view class for view_bottom.
   */
  @NonNull
  public final View viewBottom;

  public ActivityHotSplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adContainerView, @NonNull ConstraintLayout adLayout,
      @NonNull AppCompatImageView imageBottomLogo, @NonNull TextView txtSkipMAd,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.adLayout = adLayout;
    this.imageBottomLogo = imageBottomLogo;
    this.txtSkipMAd = txtSkipMAd;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hot_splash_ad, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSplashAdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ad_container_view;
      LinearLayoutCompat adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.image_bottom_logo;
      AppCompatImageView imageBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomLogo == null) {
        break missingId;
      }

      // The resource ID keeps its mixed-case name txt_skip_mAd, while the field is camel-cased to
      // txtSkipMAd.
      id = R.id.txt_skip_mAd;
      TextView txtSkipMAd = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipMAd == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only if none of the five lookups broke out. The root itself is never looked up,
      // only cast, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityHotSplashAdBinding((ConstraintLayout) rootView, adContainerView, adLayout,
          imageBottomLogo, txtSkipMAd, viewBottom);
    }
    // For instance, if image_bottom_logo is absent, the two earlier lookups succeed, id stays
    // R.id.image_bottom_logo, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
