/*
 * Binds a fragment_ocr_real_text view tree to a ShadowLayout, a CustomSelectTextView and a
 * CustomRecyclerView. inflate builds the tree and passes it to bind. bind resolves the three ids
 * in order and constructs the binding only after all are found. Field names follow the layout ids,
 * not the view types, so the type of each field is the reliable guide to what it holds.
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

import com.elvivan.ocr.widget.CustomRecyclerView;
import com.elvivan.ocr.widget.CustomSelectTextView;
import com.elvivan.picedit.R;
import com.lihang.ShadowLayout;

public final class FragmentOcrRealTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout ShadowLayout;

  /**
   * Holds a CustomSelectTextView despite its name: the lookup uses R.id.recyclerView, and the
   * declared type must match the layout's view or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CustomSelectTextView recyclerView;

  /**
   * Holds the CustomRecyclerView found under scroll_View; swapping this field with recyclerView
   * would break the typed lookups.
   */
  @NonNull
  public final CustomRecyclerView scrollView;

  public FragmentOcrRealTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout ShadowLayout, @NonNull CustomSelectTextView recyclerView,
      @NonNull CustomRecyclerView scrollView) {
    this.rootView = rootView;
    this.ShadowLayout = ShadowLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrRealTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrRealTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, goes to bind because attachToRoot is false; addView below
    // then attaches it when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ocr_real_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrRealTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.ShadowLayout;
      ShadowLayout ShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShadowLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomSelectTextView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked last, so it is reported only when ShadowLayout and recyclerView were both found.
      id = R.id.scroll_View;
      CustomRecyclerView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentOcrRealTextBinding((ConstraintLayout) rootView, ShadowLayout, recyclerView,
          scrollView);
    }
    // The resource name, not the raw number, goes in the message so that the missing view can be
    // read from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
