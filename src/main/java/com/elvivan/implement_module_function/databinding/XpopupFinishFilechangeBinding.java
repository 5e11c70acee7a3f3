/*
 * Binds the xpopup_finish_filechange layout, a ConstraintLayout root holding the llAd LinearLayout
 * and three text views. inflate creates the tree and passes its root to bind. bind looks up ll_ad,
 * tv_cancel, tv_quit and tv_title in turn and returns a binding only when every one is found.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class XpopupFinishFilechangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to LinearLayout, so a view with id ll_ad of an incompatible
   * class fails in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTitle;

  public XpopupFinishFilechangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAd, @NonNull TextView tvCancel, @NonNull TextView tvQuit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAd = llAd;
    this.tvCancel = tvCancel;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFinishFilechangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller is responsible for
    // adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFinishFilechangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_finish_filechange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFinishFilechangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for any failed lookup. Each null check breaks out with
    // id set to the view just searched for, which skips the constructor call.
    missingId: {
      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XpopupFinishFilechangeBinding((ConstraintLayout) rootView, llAd, tvCancel, tvQuit,
          tvTitle);
    }
    // Turns that id into its resource name so the NullPointerException message names the missing
    // view, e.g. tv_quit if that lookup was the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
