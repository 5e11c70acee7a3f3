/*
 * Binds a fragment_ocr_real_edit view tree to two typed fields, a ShadowLayout and a RichEditor.
 * inflate builds the tree and passes it to bind, which finds both children before constructing the
 * binding, so a returned instance never holds a missing view. A missing child, or a root that is
 * not a ConstraintLayout, fails inside bind.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.RichEditor;
import com.elvivan.picedit.R;
import com.lihang.ShadowLayout;

public final class FragmentOcrRealEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field has the same name as its type, so a bare ShadowLayout in an expression here resolves
   * to a variable, not the class; static members of the class need the fully qualified com.lihang
   * name.
   */
  @NonNull
  public final ShadowLayout ShadowLayout;

  @NonNull
  public final RichEditor richEditor;

  public FragmentOcrRealEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout ShadowLayout, @NonNull RichEditor richEditor) {
    this.rootView = rootView;
    this.ShadowLayout = ShadowLayout;
    this.richEditor = richEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrRealEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrRealEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than parent; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ocr_real_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrRealEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Looked up before rich_Editor, so when both views are absent the exception names
      // ShadowLayout.
      id = R.id.ShadowLayout;
      ShadowLayout ShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShadowLayout == null) {
        break missingId;
      }

      id = R.id.rich_Editor;
      RichEditor richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOcrRealEditBinding((ConstraintLayout) rootView, ShadowLayout, richEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
