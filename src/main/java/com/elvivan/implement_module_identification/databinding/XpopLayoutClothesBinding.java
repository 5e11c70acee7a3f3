/*
 * Binds the xpop_layout_clothes layout: a ConstraintLayout root with a save button text, a back
 * image, a category RecyclerView, a plain top view and a ViewPager2. Both inflate overloads build
 * the view tree and pass its root to bind, the one place a binding is made. bind runs its lookups
 * in a fixed order, so the error names the first child that is missing.
 */
package com.elvivan.implement_module_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.implement_module_identification.R;

public final class XpopLayoutClothesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView saveClothesButton;

  @NonNull
  public final ImageFilterView backImage;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager2 clothesPager;

  public XpopLayoutClothesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveClothesButton, @NonNull ImageFilterView backImage,
      @NonNull RecyclerView categoryRecyclerView, @NonNull View topView,
      @NonNull ViewPager2 clothesPager) {
    this.rootView = rootView;
    this.saveClothesButton = saveClothesButton;
    this.backImage = backImage;
    this.categoryRecyclerView = categoryRecyclerView;
    this.topView = topView;
    this.clothesPager = clothesPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopLayoutClothesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopLayoutClothesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added to it afterwards,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.xpop_layout_clothes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopLayoutClothesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // All five lookups must succeed to reach the constructor; the first null result breaks out
    // with id still holding that view's id, for example img_back if the save button was found but
    // the back image was not.
    missingId: {
      id = R.id.btn_save_clothes;
      TextView saveClothesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveClothesButton == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageFilterView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.recyclerView_category;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_top;
      // view_top is taken as a plain View here, so a view of any type with that id is accepted.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewpager2_clothes;
      ViewPager2 clothesPager = ViewBindings.findChildViewById(rootView, id);
      if (clothesPager == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a non-ConstraintLayout root fails with
      // ClassCastException.
      return new XpopLayoutClothesBinding((ConstraintLayout) rootView, saveClothesButton, backImage,
          categoryRecyclerView, topView, clothesPager);
    }
    // The thrown message is the fixed prefix followed by the resource's full name, such as its
    // package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
