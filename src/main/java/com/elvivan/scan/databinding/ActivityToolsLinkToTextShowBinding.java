/*
 * Binds the activity_tools_link_to_text_show layout: a ConstraintLayout root with cons_top,
 * et_content, iv_back and tv_copy. bind looks those four up in that order. It either returns a
 * binding with all four set or throws naming the first missing one. Both inflate overloads inflate
 * without attaching and then call bind.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

public final class ActivityToolsLinkToTextShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  /**
   * The content sits in an EditText, so this reference can read or replace its text after binding.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatTextView tvCopy;

  public ActivityToolsLinkToTextShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull AppCompatTextView tvCopy) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.tvCopy = tvCopy;
  }

  @NonNull
  public static ActivityToolsLinkToTextShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Example: a root with cons_top and et_content but no iv_back leaves the block at the third
    // check with id set to R.id.iv_back, so tv_copy is never looked up.
    missingId: {
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, R.id.cons_top);
      if (consTop == null) {
        id = R.id.cons_top;
        break missingId;
      }
      EditText etContent = ViewBindings.findChildViewById(rootView, R.id.et_content);
      if (etContent == null) {
        id = R.id.et_content;
        break missingId;
      }
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tv_copy);
      if (tvCopy == null) {
        id = R.id.tv_copy;
        break missingId;
      }
      // Only reached with all four views non-null. The cast fails with a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityToolsLinkToTextShowBinding((ConstraintLayout) rootView, consTop, etContent,
          ivBack, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityToolsLinkToTextShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsLinkToTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null, or
    // the addView call below throws.
    View root = inflater.inflate(R.layout.activity_tools_link_to_text_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
