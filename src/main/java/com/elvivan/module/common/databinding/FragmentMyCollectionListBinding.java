/*
 * Gives typed access to a collection-list layout whose root is a pull-to-refresh container around
 * one list view. Callers inflate it detached, optionally adding it to a parent, and bind then
 * resolves the list by ID. When the list is absent, bind throws a NullPointerException built from
 * that ID's resource name.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class FragmentMyCollectionListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  /**
   * Same object as rootView, because the refresh container is the layout's root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMyCollectionListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull XRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the parent only supplies layout params; attaching is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only child lookup, so a failure here always reports recycler_view.
      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root instead of by ID; the cast throws ClassCastException if the root is
      // not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentMyCollectionListBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
