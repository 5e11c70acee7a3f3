/*
 * Binds the xpopup_ocr_output layout, which holds a close icon, a RecyclerView and a top view, to
 * typed fields. Inflation creates the tree unattached, optionally adds it to a parent, and then
 * calls bind. bind resolves the three children one after another and either builds the binding or
 * throws. OcrOutputXPopup uses bind directly on its popup content view instead of inflate.
 */
package com.elvivan.ocr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.ocr.R;

public final class XpopupOcrOutputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topview;

  public XpopupOcrOutputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recyclerView, @NonNull View topview) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.topview = topview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupOcrOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupOcrOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned view is the layout root, which bind casts to
    // ConstraintLayout; addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.xpopup_ocr_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupOcrOutputBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup that was last tried. For example, if close is found but
    // recyclerView is not, id equals R.id.recyclerView at the break. The message therefore names
    // the first missing view in the order close, recyclerView, topview.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topview;
      // topview is kept as a plain View, so any view type with this id satisfies the lookup.
      View topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      // All three children were found non-null before this point; the root cast can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new XpopupOcrOutputBinding((ConstraintLayout) rootView, close, recyclerView, topview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
