/*
 * Wraps the views of the xpopup_open_equity layout: a ConstraintLayout root holding equity texts
 * and an equity image, a title, enter and close images, and a Guideline named guidePercent.
 * inflate creates the tree and hands it to bind. bind looks up each of the seven children by id
 * and builds the binding only when every one is present. The Guideline is bound like any other
 * child, so removing it from the layout makes bind throw even if no code reads the field.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class XpopupOpenEquityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView equityContent;

  @NonNull
  public final AppCompatTextView equityEndDesc;

  @NonNull
  public final AppCompatImageView equityImage;

  /**
   * A Guideline is a ConstraintLayout helper used to position other views and draws nothing; it is
   * still required here and must keep the id guide_percent.
   */
  @NonNull
  public final Guideline guidePercent;

  @NonNull
  public final AppCompatImageView xpopupClose;

  @NonNull
  public final AppCompatImageView xpopupEnter;

  @NonNull
  public final AppCompatTextView xpopupTitle;

  public XpopupOpenEquityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView equityContent, @NonNull AppCompatTextView equityEndDesc,
      @NonNull AppCompatImageView equityImage, @NonNull Guideline guidePercent,
      @NonNull AppCompatImageView xpopupClose, @NonNull AppCompatImageView xpopupEnter,
      @NonNull AppCompatTextView xpopupTitle) {
    this.rootView = rootView;
    this.equityContent = equityContent;
    this.equityEndDesc = equityEndDesc;
    this.equityImage = equityImage;
    this.guidePercent = guidePercent;
    this.xpopupClose = xpopupClose;
    this.xpopupEnter = xpopupEnter;
    this.xpopupTitle = xpopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static XpopupOpenEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupOpenEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the view is added at most once, by the addView below
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.xpopup_open_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupOpenEquityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks to the throw, so id always names the
    // first missing child.
    missingId: {
      id = R.id.equity_content;
      AppCompatTextView equityContent = ViewBindings.findChildViewById(rootView, id);
      if (equityContent == null) {
        break missingId;
      }

      id = R.id.equity_end_desc;
      AppCompatTextView equityEndDesc = ViewBindings.findChildViewById(rootView, id);
      if (equityEndDesc == null) {
        break missingId;
      }

      id = R.id.equity_image;
      AppCompatImageView equityImage = ViewBindings.findChildViewById(rootView, id);
      if (equityImage == null) {
        break missingId;
      }

      id = R.id.guide_percent;
      // A view with this id that is not a Guideline fails with ClassCastException at this
      // assignment instead of reaching the null check.
      Guideline guidePercent = ViewBindings.findChildViewById(rootView, id);
      if (guidePercent == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      id = R.id.xpopup_enter;
      AppCompatImageView xpopupEnter = ViewBindings.findChildViewById(rootView, id);
      if (xpopupEnter == null) {
        break missingId;
      }

      id = R.id.xpopup_title;
      AppCompatTextView xpopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpopupTitle == null) {
        break missingId;
      }

      // Only reached with all seven children found; throws ClassCastException if the root view is
      // not a ConstraintLayout.
      return new XpopupOpenEquityBinding((ConstraintLayout) rootView, equityContent, equityEndDesc,
          equityImage, guidePercent, xpopupClose, xpopupEnter, xpopupTitle);
    }
    // The message uses the resource name of the failing id, for example one ending in
    // id/xpopup_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
