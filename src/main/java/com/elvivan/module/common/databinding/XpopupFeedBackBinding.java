/*
 * Binds the xpopup_feed_back layout: a ConstraintLayout root with three TextView children and one
 * ImageFilterView. inflate optionally attaches the view to a parent and then delegates to bind.
 * bind resolves the four children in a fixed order and returns an instance only when all are
 * found. A missing child ends the search with a NullPointerException whose message carries that
 * child's resource name, and a root that is not a ConstraintLayout fails the cast with
 * ClassCastException.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;

public final class XpopupFeedBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageFilterView inputImages;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBack;

  public XpopupFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageFilterView inputImages, @NonNull TextView title, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.content = content;
    this.inputImages = inputImages;
    this.title = title;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block with id left at the view that was
    // missing. For example, a layout that has content and input_images but lacks title reports
    // title.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.input_images;
      ImageFilterView inputImages = ViewBindings.findChildViewById(rootView, id);
      if (inputImages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new XpopupFeedBackBinding((ConstraintLayout) rootView, content, inputImages, title,
          tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
