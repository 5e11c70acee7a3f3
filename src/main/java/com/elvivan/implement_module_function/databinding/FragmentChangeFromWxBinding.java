/*
 * Binds the fragment_change_from_wx layout: a ConstraintLayout root containing an image, a
 * RecyclerView, a SmartRefreshLayout and a text view. The inflate overloads share one path that
 * inflates, attaches to the parent only on request, and calls bind. bind looks up the four
 * children in declaration order and builds the binding only if every one is present; the first
 * absent id is named in a NullPointerException. Two field names differ from their layout ids:
 * imagePop comes from img_pop and startText from txt_start.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChangeFromWxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imagePop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView startText;

  public FragmentChangeFromWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imagePop, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView startText) {
    this.rootView = rootView;
    this.imagePop = imagePop;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startText = startText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeFromWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeFromWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_from_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeFromWxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Order matters for reporting. For example, with img_pop and recyclerView present but
    // smart_refresh_layout absent, id ends as R.id.smart_refresh_layout and txt_start is never
    // searched.
    missingId: {
      id = R.id.img_pop;
      // A view under this id of any type other than ImageFilterView throws ClassCastException on
      // assignment rather than counting as missing.
      ImageFilterView imagePop = ViewBindings.findChildViewById(rootView, id);
      if (imagePop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The layout id txt_start is stored in the field startText, so renaming either side needs
      // the other kept in step.
      id = R.id.txt_start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // Every lookup succeeded; the root itself must be a ConstraintLayout for this cast.
      return new FragmentChangeFromWxBinding((ConstraintLayout) rootView, imagePop, recyclerView,
          smartRefreshLayout, startText);
    }
    // Builds the exception message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
