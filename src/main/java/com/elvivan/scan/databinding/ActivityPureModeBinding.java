/*
 * Binds the activity_pure_mode layout to typed references: a LinearLayoutCompat root, two
 * LinearLayoutCompat children and two SwitchButton children. Both inflate overloads pass through
 * bind. bind looks up each child by id in a fixed order and throws on the first one it cannot
 * find, so any binding it returns holds every view. The fields are final, so the binding keeps the
 * views that were present when bind ran, and getRoot returns the same root it was built with.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.SwitchButton;
import com.elvivan.scan.R;

public final class ActivityPureModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat adSwitch;

  @NonNull
  public final LinearLayoutCompat noticePush;

  @NonNull
  public final SwitchButton switchButtonAd;

  @NonNull
  public final SwitchButton switchButtonNotice;

  public ActivityPureModeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat adSwitch, @NonNull LinearLayoutCompat noticePush,
      @NonNull SwitchButton switchButtonAd, @NonNull SwitchButton switchButtonNotice) {
    this.rootView = rootView;
    this.adSwitch = adSwitch;
    this.noticePush = noticePush;
    this.switchButtonAd = switchButtonAd;
    this.switchButtonNotice = switchButtonNotice;
  }

  @NonNull
  public static ActivityPureModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path below. The
    // return inside the block is reached only when all four views were found.
    missingId: {
      LinearLayoutCompat adSwitch = ViewBindings.findChildViewById(rootView, R.id.ad_switch);
      if (adSwitch == null) {
        id = R.id.ad_switch;
        break missingId;
      }
      LinearLayoutCompat noticePush = ViewBindings.findChildViewById(rootView, R.id.notice_push);
      if (noticePush == null) {
        id = R.id.notice_push;
        break missingId;
      }
      SwitchButton switchButtonAd = ViewBindings.findChildViewById(rootView, R.id.switch_button_ad);
      if (switchButtonAd == null) {
        id = R.id.switch_button_ad;
        break missingId;
      }
      SwitchButton switchButtonNotice = ViewBindings.findChildViewById(rootView,
          R.id.switch_button_notice);
      if (switchButtonNotice == null) {
        id = R.id.switch_button_notice;
        break missingId;
      }
      // This cast requires the layout's top view to be a LinearLayoutCompat; any other root type
      // fails here with a ClassCastException.
      return new ActivityPureModeBinding((LinearLayoutCompat) rootView, adSwitch, noticePush,
          switchButtonAd, switchButtonNotice);
    }
    // Example: if ad_switch is found but notice_push is not, id is R.id.notice_push and the
    // message ends with its package-qualified name, ending in id/notice_push.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPureModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPureModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for root, and attaching is
    // done by hand below. So attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_pure_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
