/*
 * Binds the fragment_ocr_son_text layout, which has two required children: a CustomSelectTextView
 * and a CustomRecyclerView. bind looks them up one after the other. It stops at the first one that
 * is absent, and the error message names only that id. Later lookups are skipped once one fails.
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

public final class FragmentOcrSonTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomSelectTextView selectTextView;

  @NonNull
  public final CustomRecyclerView scrollView;

  public FragmentOcrSonTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSelectTextView selectTextView, @NonNull CustomRecyclerView scrollView) {
    this.rootView = rootView;
    this.selectTextView = selectTextView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrSonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrSonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only on request; attachToParent true with
    // a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ocr_son_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrSonTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The lookup result is assigned to a typed local, so a view found under this id whose class
      // differs fails with ClassCastException, not with the missing-view error.
      CustomSelectTextView selectTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectTextView == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it names the view that was not
      // found; if only scroll_View is absent, its resource name goes into the message.
      id = R.id.scroll_View;
      CustomRecyclerView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentOcrSonTextBinding((ConstraintLayout) rootView, selectTextView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
