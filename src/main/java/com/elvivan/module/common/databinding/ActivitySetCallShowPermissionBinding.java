/*
 * Binds the call-show permission screen's layout to typed, final fields. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind finds four ConstraintLayouts and
 * five text views by id and passes them with the root to the constructor. A caller may also run
 * bind on a tree it inflated itself. One instance stays tied to one view tree, and bind throws
 * rather than return a binding with any view missing.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class ActivitySetCallShowPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout callPhonePermissionLayout;

  @NonNull
  public final ConstraintLayout contractPermissionLayout;

  @NonNull
  public final ConstraintLayout floatWindowPermissionLayout;

  @NonNull
  public final ConstraintLayout notificationPermissionLayout;

  @NonNull
  public final AppCompatTextView oneKeyStart;

  @NonNull
  public final AppCompatTextView startCallPhonePermission;

  @NonNull
  public final AppCompatTextView startContractPermission;

  @NonNull
  public final AppCompatTextView startFloatWindowPermission;

  @NonNull
  public final AppCompatTextView startNotificationPermission;

  public ActivitySetCallShowPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callPhonePermissionLayout,
      @NonNull ConstraintLayout contractPermissionLayout,
      @NonNull ConstraintLayout floatWindowPermissionLayout,
      @NonNull ConstraintLayout notificationPermissionLayout,
      @NonNull AppCompatTextView oneKeyStart,
      @NonNull AppCompatTextView startCallPhonePermission,
      @NonNull AppCompatTextView startContractPermission,
      @NonNull AppCompatTextView startFloatWindowPermission,
      @NonNull AppCompatTextView startNotificationPermission) {
    // The constructor checks nothing; bind is the path that guarantees each argument is non-null
    // and found under rootView.
    this.rootView = rootView;
    this.callPhonePermissionLayout = callPhonePermissionLayout;
    this.contractPermissionLayout = contractPermissionLayout;
    this.floatWindowPermissionLayout = floatWindowPermissionLayout;
    this.notificationPermissionLayout = notificationPermissionLayout;
    this.oneKeyStart = oneKeyStart;
    this.startCallPhonePermission = startCallPhonePermission;
    this.startContractPermission = startContractPermission;
    this.startFloatWindowPermission = startFloatWindowPermission;
    this.startNotificationPermission = startNotificationPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated tree, the view to place on screen; the other fields are its
    // descendants.
    return rootView;
  }

  @NonNull
  public static ActivitySetCallShowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetCallShowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root and not the
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_set_call_show_permission, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root may already be in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetCallShowPermissionBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Reaching the return at the end of this block means all nine lookups succeeded; any failed
    // lookup skips it and falls through to the throw.
    missingId: {
      // Lookups run in alphabetical order of id names. If both call_phone_permission_layout and
      // one_key_start are missing, id still holds the first one, so only
      // call_phone_permission_layout is named.
      id = R.id.call_phone_permission_layout;
      ConstraintLayout callPhonePermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (callPhonePermissionLayout == null) {
        break missingId;
      }

      id = R.id.contract_permission_layout;
      ConstraintLayout contractPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractPermissionLayout == null) {
        break missingId;
      }

      id = R.id.float_window_permission_layout;
      ConstraintLayout floatWindowPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowPermissionLayout == null) {
        break missingId;
      }

      id = R.id.notification_permission_layout;
      ConstraintLayout notificationPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionLayout == null) {
        break missingId;
      }

      id = R.id.one_key_start;
      AppCompatTextView oneKeyStart = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyStart == null) {
        break missingId;
      }

      id = R.id.start_call_phone_permission;
      AppCompatTextView startCallPhonePermission = ViewBindings.findChildViewById(rootView, id);
      if (startCallPhonePermission == null) {
        break missingId;
      }

      id = R.id.start_contract_permission;
      AppCompatTextView startContractPermission = ViewBindings.findChildViewById(rootView, id);
      if (startContractPermission == null) {
        break missingId;
      }

      id = R.id.start_float_window_permission;
      AppCompatTextView startFloatWindowPermission = ViewBindings.findChildViewById(rootView, id);
      if (startFloatWindowPermission == null) {
        break missingId;
      }

      id = R.id.start_notification_permission;
      AppCompatTextView startNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (startNotificationPermission == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivitySetCallShowPermissionBinding((ConstraintLayout) rootView,
          callPhonePermissionLayout, contractPermissionLayout, floatWindowPermissionLayout,
          notificationPermissionLayout, oneKeyStart, startCallPhonePermission,
          startContractPermission, startFloatWindowPermission, startNotificationPermission);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause, so both inflate paths pass it
    // straight to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
