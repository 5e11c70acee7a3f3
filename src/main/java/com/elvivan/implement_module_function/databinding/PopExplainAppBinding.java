/*
 * Binds the pop_explain_app layout, a ConstraintLayout root with one required child, the close
 * image found under img_close. inflate produces the root and hands it to bind, which either
 * returns a binding holding both references or throws with the missing id's name.
 */
package com.elvivan.implement_module_function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.implement_module_function.R;

public final class PopExplainAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgClose;

  public PopExplainAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgClose) {
    this.rootView = rootView;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExplainAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExplainAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, if asked, is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_explain_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExplainAppBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block sends a missing img_close to the error path
    // below, with id already set.
    missingId: {
      id = R.id.img_close;
      ImageFilterView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PopExplainAppBinding((ConstraintLayout) rootView, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
