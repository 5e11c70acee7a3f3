/*
 * Binds the children of the activity_reloading_video_save_success layout to typed final fields so
 * callers need no lookups of their own. Both inflate methods build the layout and pass its root to
 * bind. bind resolves six children by id and creates the object only if every one of them exists.
 * Otherwise it throws, naming the first missing id. An instance only holds references and never
 * changes after construction: callers use getRoot as the screen's content and reach each child
 * through its field.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.charity.core.frame.XRecyclerView;

public final class ActivityReloadingVideoSaveSuccessBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts whatever view it gets to this type, so a layout
   * whose root is not a ConstraintLayout fails with a ClassCastException before any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backHome;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView pageTitle;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Stores the given views without checking them. bind is the path that proves each one exists in
   * the layout.
   */
  public ActivityReloadingVideoSaveSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backHome, @NonNull AppCompatImageView pageFinish,
      @NonNull AppCompatTextView pageTitle, @NonNull XRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.pageFinish = pageFinish;
    this.pageTitle = pageTitle;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityReloadingVideoSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingVideoSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent rather than the layout's own root. The parent is still passed so the root's layout
    // params are made for that container.
    View root = inflater.inflate(R.layout.activity_reloading_video_save_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that already holds this layout and inflates nothing.
   * ViewBindings.findChildViewById searches the views under rootView, not rootView itself.
   */
  @NonNull
  public static ActivityReloadingVideoSaveSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back_home;
      AppCompatImageView backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.page_title;
      AppCompatTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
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

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so every argument here is non-null.
      return new ActivityReloadingVideoSaveSuccessBinding((ConstraintLayout) rootView, backHome,
          pageFinish, pageTitle, recyclerView, smartRefreshLayout, titleLayout);
    }
    // Example: if back_home is found but page_finish is not, id still holds R.id.page_finish at
    // the break. getResourceName then returns its full package:id/page_finish name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
