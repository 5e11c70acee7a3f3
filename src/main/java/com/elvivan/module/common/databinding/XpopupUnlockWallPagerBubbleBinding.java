/*
 * Wraps the xpopup_unlock_wall_pager_bubble layout, which has no child views to expose, so bind
 * only null-checks and casts the root. It mirrors the call-show bubble binding.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.module.common.R;

public final class XpopupUnlockWallPagerBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public XpopupUnlockWallPagerBubbleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupUnlockWallPagerBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, then calls addView itself when attachToParent is true, so
   * parent must be present in that case.
   */
  @NonNull
  public static XpopupUnlockWallPagerBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_unlock_wall_pager_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupUnlockWallPagerBubbleBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear message, since no child lookup would otherwise catch a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new XpopupUnlockWallPagerBubbleBinding((ConstraintLayout) rootView);
  }
}
