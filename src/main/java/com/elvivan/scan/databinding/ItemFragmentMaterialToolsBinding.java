/*
 * Binds the item_fragment_material_tools layout, a ConstraintLayout root holding a RecyclerView
 * rv_inner and a TextView tv_title. The inflate overloads create the view detached, attach it if
 * asked, and hand it to bind. bind finds both children, in that order, before casting the root.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;

/**
 * 这个类将持有一个对 {@link ConstraintLayout} 对象的引用用作它的
 * {@linkplain #getRoot() 根视图}
 */
public final class ItemFragmentMaterialToolsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInner;

  @NonNull
  public final TextView tvTitle;

  public ItemFragmentMaterialToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvInner = rvInner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMaterialToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMaterialToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_material_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMaterialToolsBinding bind(@NonNull View rootView) {
    // id records which lookup is running, so the error below can name the first missing child.
    int id;
    missingId:
    {
      id = R.id.rv_inner;
      RecyclerView rvInner = ViewBindings.findChildViewById(rootView, id);
      if (rvInner == null) {
        // Leaving the labelled block skips the constructor and reaches the exception, and tv_title
        // is then never looked up.
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type would be.
      return new ItemFragmentMaterialToolsBinding((ConstraintLayout) rootView, rvInner, tvTitle);
    }
    // If rv_inner is absent, id still equals R.id.rv_inner, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
