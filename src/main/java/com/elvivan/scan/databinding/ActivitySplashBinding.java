/*
 * Binds the activity_splash layout to seventeen typed child references under a ConstraintLayout
 * root. Either inflate overload passes into bind. bind looks up each child by id in declaration
 * order and stops with a NullPointerException naming the first missing id, so callers never get a
 * partly filled binding. All fields are final and set once in the constructor, so a view added or
 * replaced in the tree later is not reflected here.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat adContainerView;

  @NonNull
  public final ConstraintLayout adLayout;

  /**
   * Declared as TextView, unlike most text fields here, so the layout may place any TextView
   * subclass under this id; the same holds for txtSkipMAd.
   */
  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final AppCompatTextView exitApp;

  @NonNull
  public final AppCompatTextView exitAppRetain;

  @NonNull
  public final LinearLayoutCompat layoutAgreement;

  @NonNull
  public final LinearLayoutCompat layoutRetain;

  @NonNull
  public final ConstraintLayout layoutXyCover;

  /**
   * A ConstraintLayout Group draws nothing itself but applies visibility and elevation to the
   * views it references, so changing it affects all of them at once.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final AppCompatTextView startApp;

  @NonNull
  public final AppCompatTextView startAppRetain;

  @NonNull
  public final AppCompatTextView stripeProgressBarText;

  @NonNull
  public final TextView txtSkipMAd;

  /**
   * Typed as plain View, so only View methods are available without a cast, and the layout may use
   * any view class for this id.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final AppCompatTextView xpopupTitle;

  @NonNull
  public final AppCompatTextView xpopupTitleRetain;

  /**
   * Stores the views as given, with no checks. Only bind guarantees that none is null and that all
   * come from one tree, so a direct caller carries that duty.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat adContainerView, @NonNull ConstraintLayout adLayout,
      @NonNull TextView agreementContent, @NonNull AppCompatTextView exitApp,
      @NonNull AppCompatTextView exitAppRetain, @NonNull LinearLayoutCompat layoutAgreement,
      @NonNull LinearLayoutCompat layoutRetain, @NonNull ConstraintLayout layoutXyCover,
      @NonNull Group loadingGroup, @NonNull AppCompatSeekBar progressSeekBar,
      @NonNull AppCompatTextView startApp, @NonNull AppCompatTextView startAppRetain,
      @NonNull AppCompatTextView stripeProgressBarText, @NonNull TextView txtSkipMAd,
      @NonNull View viewBottom, @NonNull AppCompatTextView xpopupTitle,
      @NonNull AppCompatTextView xpopupTitleRetain) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.adLayout = adLayout;
    this.agreementContent = agreementContent;
    this.exitApp = exitApp;
    this.exitAppRetain = exitAppRetain;
    this.layoutAgreement = layoutAgreement;
    this.layoutRetain = layoutRetain;
    this.layoutXyCover = layoutXyCover;
    this.loadingGroup = loadingGroup;
    this.progressSeekBar = progressSeekBar;
    this.startApp = startApp;
    this.startAppRetain = startAppRetain;
    this.stripeProgressBarText = stripeProgressBarText;
    this.txtSkipMAd = txtSkipMAd;
    this.viewBottom = viewBottom;
    this.xpopupTitle = xpopupTitle;
    this.xpopupTitleRetain = xpopupTitleRetain;
  }

  /**
   * Lookups run in constructor-parameter order, starting with ad_container_view. When several
   * views are missing, only the first in that order is reported, and fixing it may reveal the
   * next.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Each of the seventeen checks sets id and breaks out, which skips the constructor call.
    // Leaving the block without a return is only possible through such a break.
    missingId: {
      LinearLayoutCompat adContainerView = ViewBindings.findChildViewById(rootView,
          R.id.ad_container_view);
      if (adContainerView == null) {
        id = R.id.ad_container_view;
        break missingId;
      }
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, R.id.ad_layout);
      if (adLayout == null) {
        id = R.id.ad_layout;
        break missingId;
      }
      TextView agreementContent = ViewBindings.findChildViewById(rootView, R.id.agreement_content);
      if (agreementContent == null) {
        id = R.id.agreement_content;
        break missingId;
      }
      AppCompatTextView exitApp = ViewBindings.findChildViewById(rootView, R.id.exit_app);
      if (exitApp == null) {
        id = R.id.exit_app;
        break missingId;
      }
      AppCompatTextView exitAppRetain = ViewBindings.findChildViewById(rootView,
          R.id.exit_app_retain);
      if (exitAppRetain == null) {
        id = R.id.exit_app_retain;
        break missingId;
      }
      LinearLayoutCompat layoutAgreement = ViewBindings.findChildViewById(rootView,
          R.id.layout_agreement);
      if (layoutAgreement == null) {
        id = R.id.layout_agreement;
        break missingId;
      }
      LinearLayoutCompat layoutRetain = ViewBindings.findChildViewById(rootView, R.id.layout_retain);
      if (layoutRetain == null) {
        id = R.id.layout_retain;
        break missingId;
      }
      ConstraintLayout layoutXyCover = ViewBindings.findChildViewById(rootView, R.id.layout_xy_cover);
      if (layoutXyCover == null) {
        id = R.id.layout_xy_cover;
        break missingId;
      }
      Group loadingGroup = ViewBindings.findChildViewById(rootView, R.id.loading_group);
      if (loadingGroup == null) {
        id = R.id.loading_group;
        break missingId;
      }
      AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView,
          R.id.progress_seek_bar);
      if (progressSeekBar == null) {
        id = R.id.progress_seek_bar;
        break missingId;
      }
      AppCompatTextView startApp = ViewBindings.findChildViewById(rootView, R.id.start_app);
      if (startApp == null) {
        id = R.id.start_app;
        break missingId;
      }
      AppCompatTextView startAppRetain = ViewBindings.findChildViewById(rootView,
          R.id.start_app_retain);
      if (startAppRetain == null) {
        id = R.id.start_app_retain;
        break missingId;
      }
      AppCompatTextView stripeProgressBarText = ViewBindings.findChildViewById(rootView,
          R.id.stripe_progress_bar_text);
      if (stripeProgressBarText == null) {
        id = R.id.stripe_progress_bar_text;
        break missingId;
      }
      // The id keeps its mixed case, txt_skip_mAd, and must match the layout's id exactly, letter
      // case included.
      TextView txtSkipMAd = ViewBindings.findChildViewById(rootView, R.id.txt_skip_mAd);
      if (txtSkipMAd == null) {
        id = R.id.txt_skip_mAd;
        break missingId;
      }
      View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
      if (viewBottom == null) {
        id = R.id.view_bottom;
        break missingId;
      }
      AppCompatTextView xpopupTitle = ViewBindings.findChildViewById(rootView, R.id.xpopup_title);
      if (xpopupTitle == null) {
        id = R.id.xpopup_title;
        break missingId;
      }
      AppCompatTextView xpopupTitleRetain = ViewBindings.findChildViewById(rootView,
          R.id.xpopup_title_retain);
      if (xpopupTitleRetain == null) {
        id = R.id.xpopup_title_retain;
        break missingId;
      }
      // Reached only when all seventeen lookups returned non-null. The cast requires the layout
      // root to be a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainerView, adLayout,
          agreementContent, exitApp, exitAppRetain, layoutAgreement, layoutRetain, layoutXyCover,
          loadingGroup, progressSeekBar, startApp, startAppRetain, stripeProgressBarText,
          txtSkipMAd, viewBottom, xpopupTitle, xpopupTitleRetain);
    }
    // Example: with the first fourteen views present and view_bottom absent, id is
    // R.id.view_bottom and the message ends with the package-qualified name ending in
    // id/view_bottom. getResourceName itself throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and nothing is
    // attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, the parent only supplies layout params. Attaching happens
    // through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
