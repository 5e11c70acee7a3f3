/*
 * Wraps the xpopup_baidu_count_free layout. It has a nested content ConstraintLayout, a close
 * image and three text views for content, title and a use action. inflate creates the tree and
 * hands it to bind. bind resolves five children in order and builds the binding, or throws naming
 * the first id it could not find. Every field is therefore non-null on any instance this class
 * returns.
 */
package com.elvivan.module.common.databinding;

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

import com.elvivan.module.common.R;

public final class XpopupBaiduCountFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * consContent is a second ConstraintLayout inside the root. It is distinct from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  public XpopupBaiduCountFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consContent, @NonNull ImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.consContent = consContent;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBaiduCountFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBaiduCountFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater never attaches, so the view handed to
    // bind is always this layout's root.
    View root = inflater.inflate(R.layout.xpopup_baidu_count_free, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent, so attachToParent true must come with a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBaiduCountFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups run in sequence. The first null breaks out, leaving id on that view, so only
      // one missing view is ever reported.
      id = R.id.cons_content;
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast needs the root element to be a ConstraintLayout. The nested cons_content view
      // being one as well does not satisfy it.
      return new XpopupBaiduCountFreeBinding((ConstraintLayout) rootView, consContent, ivClose,
          tvContent, tvTitle, tvUse);
    }
    // getResourceName turns the failing int into its full resource name, so the error identifies
    // the view without a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
