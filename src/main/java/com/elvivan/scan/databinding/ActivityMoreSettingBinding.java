/*
 * Gives the settings screen typed access to its root and nine required child views, most of them
 * SettingBar rows. inflate builds the layout detached, attaches it to a parent by hand only when
 * asked, and always passes the new root to bind. bind resolves each id in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

import me.charity.core.frame.SettingBar;

/**
 * All fields are final and filled once by the constructor, so each binding belongs to exactly one
 * inflated tree.
 */
public final class ActivityMoreSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingBar appUpdate;

  @NonNull
  public final SettingBar btnResetAgreement;

  @NonNull
  public final SettingBar contactService;

  /**
   * A Layer is a constraint helper view that must itself sit in the tree under layer_beian, or
   * bind fails on it.
   */
  @NonNull
  public final Layer layerBeian;

  @NonNull
  public final SettingBar privacyAgreement;

  @NonNull
  public final SettingBar pureMode;

  @NonNull
  public final AppCompatTextView txtCompany;

  @NonNull
  public final AppCompatTextView txtNumBeian;

  @NonNull
  public final SettingBar userAgreement;

  /**
   * Copies the arguments into fields without checks; callers going through bind get only non-null
   * views.
   */
  public ActivityMoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingBar appUpdate, @NonNull SettingBar btnResetAgreement,
      @NonNull SettingBar contactService, @NonNull Layer layerBeian,
      @NonNull SettingBar privacyAgreement, @NonNull SettingBar pureMode,
      @NonNull AppCompatTextView txtCompany, @NonNull AppCompatTextView txtNumBeian,
      @NonNull SettingBar userAgreement) {
    this.rootView = rootView;
    this.appUpdate = appUpdate;
    this.btnResetAgreement = btnResetAgreement;
    this.contactService = contactService;
    this.layerBeian = layerBeian;
    this.privacyAgreement = privacyAgreement;
    this.pureMode = pureMode;
    this.txtCompany = txtCompany;
    this.txtNumBeian = txtNumBeian;
    this.userAgreement = userAgreement;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the interface's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's own root for bind, not
    // the parent; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ConstraintLayout holding every required id among
   * its descendants.
   */
  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in this order, so with both contact_service and txt_company absent, only
      // contact_service is reported.
      id = R.id.app_update;
      SettingBar appUpdate = ViewBindings.findChildViewById(rootView, id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.btn_reset_agreement;
      SettingBar btnResetAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnResetAgreement == null) {
        break missingId;
      }

      id = R.id.contact_service;
      SettingBar contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.layer_beian;
      Layer layerBeian = ViewBindings.findChildViewById(rootView, id);
      if (layerBeian == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      SettingBar privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.pure_mode;
      SettingBar pureMode = ViewBindings.findChildViewById(rootView, id);
      if (pureMode == null) {
        break missingId;
      }

      id = R.id.txt_company;
      AppCompatTextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_num_beian;
      AppCompatTextView txtNumBeian = ViewBindings.findChildViewById(rootView, id);
      if (txtNumBeian == null) {
        break missingId;
      }

      // user_agreement must be a SettingBar in this layout; a view of another class under this id
      // throws ClassCastException at this assignment, not the missing-view error.
      id = R.id.user_agreement;
      SettingBar userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of the wrong type that has
      // every id present throws ClassCastException here.
      return new ActivityMoreSettingBinding((ConstraintLayout) rootView, appUpdate,
          btnResetAgreement, contactService, layerBeian, privacyAgreement, pureMode, txtCompany,
          txtNumBeian, userAgreement);
    }
    // The name comes out as e.g. "com.elvivan.scan:id/pure_mode", which the message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name of the missing view, so the failing id can be read
    // directly from the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
