/*
 * Turns the fragment_document_select layout into a typed object with eight required views below
 * its root, among them an XRecyclerView and a SmartRefreshLayout. Control runs from inflate to
 * bind to the constructor: bind resolves every id first, and the constructor only stores what bind
 * found. The first id that cannot be found stops bind with a NullPointerException naming it, so no
 * partly filled binding is ever returned.
 */
package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class FragmentDocumentSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayoutCompat linearTop;

  /**
   * Looked up under the id recycler_view and typed as XRecyclerView, so the view with that id must
   * be of that class or a subclass.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView topSearch;

  @NonNull
  public final TextView tvMoveCopy;

  @NonNull
  public final TextView tvShare;

  /**
   * Assigns each argument to its field without checking; when called directly rather than through
   * bind, the caller has to pass non-null views.
   */
  public FragmentDocumentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTop, @NonNull ImageView ivVip,
      @NonNull LinearLayoutCompat linearTop, @NonNull XRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView topSearch,
      @NonNull TextView tvMoveCopy, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.consTop = consTop;
    this.ivVip = ivVip;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topSearch = topSearch;
    this.tvMoveCopy = tvMoveCopy;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied as layout
    // params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind expects, with
    // params built from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_document_select, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup below breaks out of this block on null, with id holding the missing view's id.
    // The checks follow alphabetical id order, so with both top_search and tv_share absent, only
    // top_search is reported.
    missingId: {
      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayoutCompat linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_search;
      TextView topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }

      id = R.id.tv_move_copy;
      TextView tvMoveCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveCopy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast with ClassCastException.
      return new FragmentDocumentSelectBinding((ConstraintLayout) rootView, consTop, ivVip,
          linearTop, recyclerView, smartRefreshLayout, topSearch, tvMoveCopy, tvShare);
    }
    // Builds the message from the resource name, of the form package:id/tv_share when tv_share is
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
