/*
 * Gives typed access to the views of the activity_single_edit layout, including a Lottie animation
 * view, a PhotoView and two RecyclerViews. Both inflate overloads inflate the layout and hand the
 * root to bind. bind resolves twenty-three required children by id in a fixed order, then passes
 * them together with the cast root to the constructor. If any child is absent, bind throws a
 * NullPointerException naming the first absent id instead of returning a partly filled object.
 * Afterwards the instance is just a set of final view references, with getRoot returning the top
 * ConstraintLayout.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.module.common.widget.DashTextView;
import com.elvivan.picedit.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ActivitySingleEditBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the supplied view to ConstraintLayout, so a differently typed
   * root throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, resolved like an ordinary child. Its visibility applies to the views
   * it lists.
   */
  @NonNull
  public final Group animationGroup;

  @NonNull
  public final AppCompatImageView autoCropImage;

  @NonNull
  public final ConstraintLayout autoCropLayout;

  @NonNull
  public final TextView autoCropText;

  /**
   * Declared as a plain View in this layout, while the binding for activity_picedit_nextstep types
   * bottom_view as ConstraintLayout. Each binding takes the type from its own layout only.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomZezhao;

  @NonNull
  public final View bottomZezhao2;

  @NonNull
  public final TextView complite;

  @NonNull
  public final TextView compliteChange;

  @NonNull
  public final TextView compliteFromAdd;

  @NonNull
  public final TextView desText;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final AppCompatImageView firstUseModeComplite;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageFilterView ivBack;

  /**
   * Resolved only; bind sets no animation on it.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Resolved only; bind applies no image or zoom settings to this PhotoView.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView share;

  @NonNull
  public final DashTextView title;

  /**
   * Typed ConstraintLayout here, whereas top_view is a plain View in the activity_picedit_nextstep
   * binding.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final View viewLine;

  /**
   * A second Group, separate from animationGroup. Both are required by bind.
   */
  @NonNull
  public final Group viewsGroup;

  /**
   * Assigns the twenty-four references as given. Only bind checks beforehand that none is null.
   */
  public ActivitySingleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group animationGroup, @NonNull AppCompatImageView autoCropImage,
      @NonNull ConstraintLayout autoCropLayout, @NonNull TextView autoCropText,
      @NonNull View bottomView, @NonNull View bottomZezhao, @NonNull View bottomZezhao2,
      @NonNull TextView complite, @NonNull TextView compliteChange,
      @NonNull TextView compliteFromAdd, @NonNull TextView desText,
      @NonNull RecyclerView filterRecyclerView, @NonNull AppCompatImageView firstUseModeComplite,
      @NonNull AppCompatImageView imageView, @NonNull ImageFilterView ivBack,
      @NonNull LottieAnimationView lottieView, @NonNull PhotoView photoView,
      @NonNull RecyclerView recyclerView, @NonNull TextView share, @NonNull DashTextView title,
      @NonNull ConstraintLayout topView, @NonNull View viewLine, @NonNull Group viewsGroup) {
    this.rootView = rootView;
    this.animationGroup = animationGroup;
    this.autoCropImage = autoCropImage;
    this.autoCropLayout = autoCropLayout;
    this.autoCropText = autoCropText;
    this.bottomView = bottomView;
    this.bottomZezhao = bottomZezhao;
    this.bottomZezhao2 = bottomZezhao2;
    this.complite = complite;
    this.compliteChange = compliteChange;
    this.compliteFromAdd = compliteFromAdd;
    this.desText = desText;
    this.filterRecyclerView = filterRecyclerView;
    this.firstUseModeComplite = firstUseModeComplite;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.lottieView = lottieView;
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.share = share;
    this.title = title;
    this.topView = topView;
    this.viewLine = viewLine;
    this.viewsGroup = viewsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root. Attaching
    // is done by hand afterwards, and when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_single_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleEditBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written just before its lookup so that a break leaves the failing id in place.
    // For example, if everything up to complite_change resolves but complite_from_add does not,
    // the exception names complite_from_add and no later ids are looked up.
    missingId: {
      id = R.id.animation_group;
      Group animationGroup = ViewBindings.findChildViewById(rootView, id);
      if (animationGroup == null) {
        break missingId;
      }

      id = R.id.auto_crop_image;
      AppCompatImageView autoCropImage = ViewBindings.findChildViewById(rootView, id);
      if (autoCropImage == null) {
        break missingId;
      }

      id = R.id.auto_crop_layout;
      ConstraintLayout autoCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoCropLayout == null) {
        break missingId;
      }

      id = R.id.auto_crop_text;
      TextView autoCropText = ViewBindings.findChildViewById(rootView, id);
      if (autoCropText == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_zezhao;
      View bottomZezhao = ViewBindings.findChildViewById(rootView, id);
      if (bottomZezhao == null) {
        break missingId;
      }

      id = R.id.bottom_zezhao_2;
      View bottomZezhao2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomZezhao2 == null) {
        break missingId;
      }

      id = R.id.complite;
      TextView complite = ViewBindings.findChildViewById(rootView, id);
      if (complite == null) {
        break missingId;
      }

      id = R.id.complite_change;
      TextView compliteChange = ViewBindings.findChildViewById(rootView, id);
      if (compliteChange == null) {
        break missingId;
      }

      id = R.id.complite_from_add;
      TextView compliteFromAdd = ViewBindings.findChildViewById(rootView, id);
      if (compliteFromAdd == null) {
        break missingId;
      }

      id = R.id.des_text;
      TextView desText = ViewBindings.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      // filterRecyclerView and recyclerView are two distinct RecyclerViews under different ids.
      // Both must be present.
      id = R.id.filter_recyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.first_use_mode_complite;
      AppCompatImageView firstUseModeComplite = ViewBindings.findChildViewById(rootView, id);
      if (firstUseModeComplite == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageFilterView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      DashTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.views_group;
      Group viewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewsGroup == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view. Many arguments share a type
      // such as TextView or View, so reordering them here would swap fields without any compile
      // error.
      return new ActivitySingleEditBinding((ConstraintLayout) rootView, animationGroup,
          autoCropImage, autoCropLayout, autoCropText, bottomView, bottomZezhao, bottomZezhao2,
          complite, compliteChange, compliteFromAdd, desText, filterRecyclerView,
          firstUseModeComplite, imageView, ivBack, lottieView, photoView, recyclerView, share,
          title, topView, viewLine, viewsGroup);
    }
    // getResourceName maps the stored id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
