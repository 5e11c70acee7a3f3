/*
 * Wraps the root of layout_guide_document, a ConstraintLayout with no child views looked up. Both
 * inflate overloads end in bind, which rejects a null view with a NullPointerException and casts
 * the rest.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.scan.R;

/** Binds layout_guide_document. */
public final class LayoutGuideDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutGuideDocumentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params; attaching then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_guide_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideDocumentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutGuideDocumentBinding((ConstraintLayout) rootView);
  }
}
