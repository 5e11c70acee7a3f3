/*
 * Binds a list item layout whose top-level ConstraintLayout is exposed twice, as rootView and as
 * flTong, alongside one name text view. inflate builds the item and hands it to bind. bind needs
 * only the text view to be found among the descendants, so it is the only lookup that can fail.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupCommonListBottomItem2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, set from the root cast in bind, so changes through either
   * field affect the same view.
   */
  @NonNull
  public final ConstraintLayout flTong;

  @NonNull
  public final TextView tvName;

  public XpopupCommonListBottomItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flTong, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flTong = flTong;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCommonListBottomItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, suited to a caller that adds the item and sets its layout
    // params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCommonListBottomItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.xpopup_common_list_bottom_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCommonListBottomItem2Binding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as flTong
    ConstraintLayout flTong = (ConstraintLayout) rootView;

    int id;
    // tv_name is the only id looked up, so a missing tv_name is the single path to the exception
    // below.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already stored in flTong.
      return new XpopupCommonListBottomItem2Binding((ConstraintLayout) rootView, flTong, tvName);
    }
    // The message carries the full resource name of tv_name, the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
