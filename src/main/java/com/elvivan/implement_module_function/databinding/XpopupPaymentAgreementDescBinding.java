/*
 * Holds direct references to the fourteen child views of one layout resource, so callers reach
 * them through fields instead of repeated lookups. An instance comes from either inflate overload,
 * which inflates the layout and hands its root to bind, or from calling bind on a root inflated
 * elsewhere. bind looks up each child by resource ID in a fixed order, stops at the first one that
 * is absent and throws, and builds the binding through the constructor only when every lookup
 * succeeds. Every field is final and set once, so an instance never changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class XpopupPaymentAgreementDescBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind obtains it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView automaticRenewal;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatImageView node1;

  @NonNull
  public final AppCompatImageView node2;

  @NonNull
  public final AppCompatImageView node3;

  @NonNull
  public final AppCompatImageView node4;

  /**
   * Declared as plain View, so only View members are reachable here without a cast.
   */
  @NonNull
  public final View nodeLine;

  @NonNull
  public final AppCompatImageView paymentAgreementImage;

  @NonNull
  public final AppCompatTextView renewalDesc;

  @NonNull
  public final AppCompatTextView renewalRemind;

  @NonNull
  public final AppCompatTextView renewalTime;

  @NonNull
  public final AppCompatTextView startNextStep;

  @NonNull
  public final AppCompatTextView startOnTrial;

  @NonNull
  public final AppCompatImageView xpopupClose;

  /**
   * Stores its arguments without checking them; the non-null guarantee comes from bind, which
   * calls this only after every lookup returned a view.
   */
  public XpopupPaymentAgreementDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView automaticRenewal, @NonNull AppCompatTextView currentTime,
      @NonNull AppCompatImageView node1, @NonNull AppCompatImageView node2,
      @NonNull AppCompatImageView node3, @NonNull AppCompatImageView node4, @NonNull View nodeLine,
      @NonNull AppCompatImageView paymentAgreementImage, @NonNull AppCompatTextView renewalDesc,
      @NonNull AppCompatTextView renewalRemind, @NonNull AppCompatTextView renewalTime,
      @NonNull AppCompatTextView startNextStep, @NonNull AppCompatTextView startOnTrial,
      @NonNull AppCompatImageView xpopupClose) {
    this.rootView = rootView;
    this.automaticRenewal = automaticRenewal;
    this.currentTime = currentTime;
    this.node1 = node1;
    this.node2 = node2;
    this.node3 = node3;
    this.node4 = node4;
    this.nodeLine = nodeLine;
    this.paymentAgreementImage = paymentAgreementImage;
    this.renewalDesc = renewalDesc;
    this.renewalRemind = renewalRemind;
    this.renewalTime = renewalTime;
    this.startNextStep = startNextStep;
    this.startOnTrial = startOnTrial;
    this.xpopupClose = xpopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPaymentAgreementDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout params are not resolved against a container,
    // and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPaymentAgreementDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is done separately below,
    // which keeps the view passed to bind the layout root in both cases.
    View root = inflater.inflate(R.layout.xpopup_payment_agreement_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPaymentAgreementDescBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted resource ID, so after a break it names exactly the view
    // that was missing.
    int id;
    // The success path returns from inside this block, so control reaches the code after it only
    // through a break from a failed lookup.
    missingId: {
      id = R.id.automatic_renewal;
      // findChildViewById searches the descendants of rootView; null means no view with this ID
      // exists in that tree.
      AppCompatTextView automaticRenewal = ViewBindings.findChildViewById(rootView, id);
      if (automaticRenewal == null) {
        break missingId;
      }

      id = R.id.current_time;
      AppCompatTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.node1;
      AppCompatImageView node1 = ViewBindings.findChildViewById(rootView, id);
      if (node1 == null) {
        break missingId;
      }

      id = R.id.node2;
      AppCompatImageView node2 = ViewBindings.findChildViewById(rootView, id);
      if (node2 == null) {
        break missingId;
      }

      id = R.id.node3;
      AppCompatImageView node3 = ViewBindings.findChildViewById(rootView, id);
      if (node3 == null) {
        break missingId;
      }

      id = R.id.node4;
      AppCompatImageView node4 = ViewBindings.findChildViewById(rootView, id);
      if (node4 == null) {
        break missingId;
      }

      id = R.id.node_line;
      View nodeLine = ViewBindings.findChildViewById(rootView, id);
      if (nodeLine == null) {
        break missingId;
      }

      id = R.id.payment_agreement_image;
      AppCompatImageView paymentAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentAgreementImage == null) {
        break missingId;
      }

      id = R.id.renewal_desc;
      AppCompatTextView renewalDesc = ViewBindings.findChildViewById(rootView, id);
      if (renewalDesc == null) {
        break missingId;
      }

      id = R.id.renewal_remind;
      AppCompatTextView renewalRemind = ViewBindings.findChildViewById(rootView, id);
      if (renewalRemind == null) {
        break missingId;
      }

      id = R.id.renewal_time;
      AppCompatTextView renewalTime = ViewBindings.findChildViewById(rootView, id);
      if (renewalTime == null) {
        break missingId;
      }

      id = R.id.start_next_step;
      AppCompatTextView startNextStep = ViewBindings.findChildViewById(rootView, id);
      if (startNextStep == null) {
        break missingId;
      }

      id = R.id.start_on_trial;
      AppCompatTextView startOnTrial = ViewBindings.findChildViewById(rootView, id);
      if (startOnTrial == null) {
        break missingId;
      }

      id = R.id.xpopup_close;
      AppCompatImageView xpopupClose = ViewBindings.findChildViewById(rootView, id);
      if (xpopupClose == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; it runs only after all fourteen
      // lookups succeed, so a root of another type ends in ClassCastException rather than the
      // missing-view error.
      return new XpopupPaymentAgreementDescBinding((ConstraintLayout) rootView, automaticRenewal,
          currentTime, node1, node2, node3, node4, nodeLine, paymentAgreementImage, renewalDesc,
          renewalRemind, renewalTime, startNextStep, startOnTrial, xpopupClose);
    }
    // Example: if node3 is absent, the lookups for automaticRenewal through node2 succeed, id
    // equals R.id.node3 at the break, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
