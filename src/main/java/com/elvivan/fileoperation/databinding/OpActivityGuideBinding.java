/*
 * View binding for op_activity_guide exposing the root ConstraintLayout, three tip images, a title
 * bar and five tip texts. inflate creates the layout and passes it to bind. bind resolves each
 * child by id, in declaration order, and throws if one is absent, so no returned field is null.
 */
package com.elvivan.fileoperation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.elvivan.fileoperation.R;

public final class OpActivityGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTip1;

  @NonNull
  public final ImageView ivTip2;

  @NonNull
  public final ImageView ivTip3;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTip5;

  public OpActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTip1,
      @NonNull ImageView ivTip2, @NonNull ImageView ivTip3, @NonNull TitleBar titleBar,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3,
      @NonNull TextView tvTip4, @NonNull TextView tvTip5) {
    this.rootView = rootView;
    this.ivTip1 = ivTip1;
    this.ivTip2 = ivTip2;
    this.ivTip3 = ivTip3;
    this.titleBar = titleBar;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvTip5 = tvTip5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload without a parent, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.op_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflated and externally supplied roots pass through the same checked lookup.
    return bind(root);
  }

  @NonNull
  public static OpActivityGuideBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and the last id
    // assigned identifies the missing view.
    missingId: {
      id = R.id.iv_tip1;
      // The lookup searches under rootView only.
      ImageView ivTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      ImageView ivTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip2 == null) {
        break missingId;
      }

      id = R.id.iv_tip3;
      ImageView ivTip3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_tip5;
      TextView tvTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip5 == null) {
        break missingId;
      }

      // The cast assumes the passed root is the layout's ConstraintLayout; binding any other view
      // fails here.
      return new OpActivityGuideBinding((ConstraintLayout) rootView, ivTip1, ivTip2, ivTip3,
          titleBar, tvTip1, tvTip2, tvTip3, tvTip4, tvTip5);
    }
    // Only reached after a break; yields a name such as "com.elvivan.fileoperation:id/tv_tip3".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
