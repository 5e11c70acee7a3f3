/*
 * Binds the views of the xpopup_payment_agreement layout: an image, a next-step text, a
 * ProgressBar, a BridgeWebView from the jsbridge library, a close image and an agreement text, all
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves the
 * six children in order and throws on the first one not found. The agreement text field is named
 * tvAgreementTips but is looked up with the id payment_agreement, so renaming must keep the layout
 * id, not the field name, in step.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.elvivan.implement_module_function.R;

public final class XpopupPaymentAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView paymentAgreementImage;

  @NonNull
  public final AppCompatTextView startNextStep;

  @NonNull
  public final ProgressBar waitingProgress;

  /**
   * Must be a BridgeWebView in the layout, not a plain WebView, or the typed lookup in bind fails
   * its cast.
   */
  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public final AppCompatImageView xpopupClose;

  /** The agreement line with its two links, which the popup fills. */
  @NonNull
  public final AppCompatTextView tvAgreementTips;

  public XpopupPaymentAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView paymentAgreementImage, @NonNull AppCompatTextView startNextStep,
      @NonNull ProgressBar waitingProgress, @NonNull BridgeWebView webView,
      @NonNull AppCompatImageView xpopupClose, @NonNull AppCompatTextView tvAgreementTips) {
    this.rootView = rootView;
    this.paymentAgreementImage = paymentAgreementImage;
    this.startNextStep = startNextStep;
    this.waitingProgress = waitingProgress;
    this.webView = webView;
    this.xpopupClose = xpopupClose;
    this.tvAgreementTips = tvAgreementTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static XpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPaymentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view, so the one addView below is the
    // only attach; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_payment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPaymentAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so that a break leaves id on the view that was missing.
    missingId: {
      id = R.id.payment_agreement_image;
      AppCompatImageView paymentAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementImage == null) {
        break missingId;
      }

      id = R.id.start_next_step;
      AppCompatTextView startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      id = R.id.waiting_progress;
      ProgressBar waitingProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitingProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // The id differs from the field name: the view with id payment_agreement is what fills
      // tvAgreementTips.
      id = R.id.payment_agreement;
      AppCompatTextView tvAgreementTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTips == null) {
        break missingId;
      }

      // All six children were found; the root cast requires a ConstraintLayout at the top of the
      // layout.
      return new XpopupPaymentAgreementBinding((ConstraintLayout) rootView, paymentAgreementImage,
          startNextStep, waitingProgress, webView, xpopupClose, tvAgreementTips);
    }
    // The numeric id becomes a resource name for the message, for example one ending in
    // id/web_view when the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
