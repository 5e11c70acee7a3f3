/*
 * Gives typed access to the views of the document-change layout: two ImageFilterViews, five
 * TextViews, two plain Views and a ViewPager2 beneath a root ConstraintLayout. Callers obtain an
 * instance from bind, either directly or through the inflate overloads, which inflate the layout
 * and pass the result to bind. bind resolves the ten child ids in a fixed order. It either returns
 * a holder with every field set or throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.implement_module_function.R;

/**
 * A view binding for the layout {@code activity_document_change.xml}.
 */
public final class ActivityDocumentChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView imageTop;

  @NonNull
  public final ImageFilterView imgBack;

  @NonNull
  public final TextView txtFinish;

  @NonNull
  public final TextView txtOtherApp;

  @NonNull
  public final TextView txtRedPoint;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWx;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottomContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTop;

  public ActivityDocumentChangeBinding(@NonNull ConstraintLayout root,
      @NonNull ImageFilterView imageTop, @NonNull ImageFilterView imgBack,
      @NonNull TextView txtFinish, @NonNull TextView txtOtherApp, @NonNull TextView txtRedPoint,
      @NonNull TextView txtTitle, @NonNull TextView txtWx, @NonNull View viewBottomContainer,
      @NonNull ViewPager2 viewPager, @NonNull View viewTop) {
    this.root = root;
    this.imageTop = imageTop;
    this.imgBack = imgBack;
    this.txtFinish = txtFinish;
    this.txtOtherApp = txtOtherApp;
    this.txtRedPoint = txtRedPoint;
    this.txtTitle = txtTitle;
    this.txtWx = txtWx;
    this.viewBottomContainer = viewBottomContainer;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDocumentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only provides layout parameters, and
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_document_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id variable is updated before each lookup, so after a break it holds the failing id; if
    // txt_wx and view_top are both absent, txt_wx is reported because it is checked first.
    missingId: {
      id = R.id.image_top;
      ImageFilterView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageFilterView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.txt_finish;
      TextView txtFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtFinish == null) {
        break missingId;
      }

      id = R.id.txt_other_app;
      TextView txtOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherApp == null) {
        break missingId;
      }

      id = R.id.txt_red_point;
      TextView txtRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtRedPoint == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_wx;
      TextView txtWx = ViewBindings.findChildViewById(rootView, id);
      if (txtWx == null) {
        break missingId;
      }

      id = R.id.view_bottom_container;
      View viewBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomContainer == null) {
        break missingId;
      }

      // The pager is found under the view_pager2 id, the same id name the single-detail binding
      // uses for its pager.
      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView is cast instead of searched, so a root that is not a ConstraintLayout causes
      // ClassCastException here, after all ten children were found.
      return new ActivityDocumentChangeBinding((ConstraintLayout) rootView, imageTop, imgBack,
          txtFinish, txtOtherApp, txtRedPoint, txtTitle, txtWx, viewBottomContainer, viewPager,
          viewTop);
    }
    // The numeric id is converted to its resource name, so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
