/*
 * Exposes the children of the xpopup_select_count_obj layout as final fields: a close image, three
 * text views, a SlidingTabLayout and a ViewPager2. The inflate overloads create the tree and pass
 * its root to bind. bind checks the six ids in the order close, desc, select_btn,
 * sliding_tab_layout, title, view_pager2. It returns a binding only if all six resolve, and
 * otherwise throws a NullPointerException for the first one missing.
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

import me.charity.core.frame.tablayout.SlidingTabLayout;

public final class XpopupSelectCountObjBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager2;

  public XpopupSelectCountObjBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView desc, @NonNull TextView selectBtn,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull TextView title,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.selectBtn = selectBtn;
    this.slidingTabLayout = slidingTabLayout;
    this.title = title;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSelectCountObjBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSelectCountObjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. parent has to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xpopup_select_count_obj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSelectCountObjBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. If desc and title are both missing, the search stops at desc,
    // so only desc is named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.select_btn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      // The view under sliding_tab_layout must be a SlidingTabLayout; a view of another class
      // throws a ClassCastException on assignment instead of breaking out.
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // The ViewPager2 is looked up under R.id.view_pager2.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The rootView cast requires a ConstraintLayout root; the field order passed here matches
      // the constructor's parameter order.
      return new XpopupSelectCountObjBinding((ConstraintLayout) rootView, close, desc, selectBtn,
          slidingTabLayout, title, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
