/*
 * Binds the xpopup_select_identify_obj layout: a ConstraintLayout root with a close image, a
 * select button text, a title text and a ViewPager2. inflate creates the tree and hands the root
 * to bind. bind can also be used directly on an inflated view. bind resolves close, select_btn,
 * title and view_pager2 in order, and throws a NullPointerException naming the first that is
 * absent.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.module.common.R;

public final class XpopupSelectIdentifyObjBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  public XpopupSelectIdentifyObjBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView selectBtn, @NonNull TextView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.selectBtn = selectBtn;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSelectIdentifyObjBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSelectIdentifyObjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.xpopup_select_identify_obj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSelectIdentifyObjBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds that lookup's id. For example, a missing title reports
    // R.id.title even though close and select_btn were found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.select_btn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // The field is named viewPager, but it is filled from the id view_pager2.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with all four children found; a root that is not a ConstraintLayout throws a
      // ClassCastException.
      return new XpopupSelectIdentifyObjBinding((ConstraintLayout) rootView, close, selectBtn,
          title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
