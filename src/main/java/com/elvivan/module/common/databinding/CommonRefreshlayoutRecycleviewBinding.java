/*
 * Binds the common_refreshlayout_recycleview layout, whose root is the refresh layout. inflate
 * builds the tree, and bind casts the root to serve as refreshLayout, then looks up the recycler
 * view under the id rv_common, which differs from the field name recyclerView. A missing recycler
 * view ends bind with a NullPointerException naming that id.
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

public final class CommonRefreshlayoutRecycleviewBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final XRecyclerView recyclerView;

  public CommonRefreshlayoutRecycleviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshlayoutRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshlayoutRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it. The addView below attaches
    // the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.common_refreshlayout_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshlayoutRecycleviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root of the wrong type fails with a
      // ClassCastException even when rv_common is present.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_common;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CommonRefreshlayoutRecycleviewBinding((SmartRefreshLayout) rootView, refreshLayout,
          recyclerView);
    }
    // rv_common is the only lookup, so whenever this line is reached the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
