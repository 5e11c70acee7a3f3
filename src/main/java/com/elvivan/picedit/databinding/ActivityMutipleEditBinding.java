/*
 * Holds typed references to the thirty-three child views of the activity_mutiple_edit layout under
 * its ConstraintLayout root, including four constraint Groups, a LottieAnimationView, a PhotoView,
 * a RecyclerView and a ViewPager2. Both inflate overloads end in bind, and bind also accepts a
 * root inflated elsewhere, so every route runs the same thirty-three lookups in the same order. A
 * lookup that finds nothing stops the search, and bind then throws one NullPointerException naming
 * that id. The constructor sets all fields once, and they are final.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.module.common.widget.DashTextView;
import com.elvivan.picedit.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ActivityMutipleEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView autoCropImage;

  @NonNull
  public final ConstraintLayout autoCropLayout;

  @NonNull
  public final TextView autoCropText;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView complite;

  @NonNull
  public final ConstraintLayout constraintLottie;

  /**
   * Groups are found like any other child. Setting a Group's visibility also applies it to every
   * view the Group references in the layout, so the four Group fields let callers show or hide a
   * set of views in one call.
   */
  @NonNull
  public final Group functionGroup;

  @NonNull
  public final Group functionGroupNewfun;

  @NonNull
  public final Group groupLottie;

  @NonNull
  public final Group groupSucessShow;

  @NonNull
  public final AppCompatImageView imageLottieSource;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageFilterView ivBack;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView nextStepFromAdd;

  @NonNull
  public final TextView outputPdf;

  @NonNull
  public final TextView outputWord;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is typed as plain View, so bind accepts any view class for this id; the same holds
   * for viewCover and viewCoverWhite.
   */
  @NonNull
  public final View recyclerViewLine;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView tipsPlaceholder;

  @NonNull
  public final DashTextView title;

  @NonNull
  public final TextView toFanyi;

  @NonNull
  public final TextView toHanzi;

  @NonNull
  public final TextView toNewAdd;

  @NonNull
  public final ConstraintLayout topSelectview;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewCoverWhite;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given, with no null or type checks; bind is the path that guarantees each
   * argument was found. The arguments follow the field order, so adding a view means adding a
   * field, a parameter here, an assignment and a lookup in bind, all kept in step.
   */
  public ActivityMutipleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView autoCropImage, @NonNull ConstraintLayout autoCropLayout,
      @NonNull TextView autoCropText, @NonNull ConstraintLayout bottomView,
      @NonNull TextView complite, @NonNull ConstraintLayout constraintLottie,
      @NonNull Group functionGroup, @NonNull Group functionGroupNewfun, @NonNull Group groupLottie,
      @NonNull Group groupSucessShow, @NonNull AppCompatImageView imageLottieSource,
      @NonNull TextView imageNum, @NonNull ImageFilterView ivBack, @NonNull ImageView leftBtn,
      @NonNull LottieAnimationView lottieView, @NonNull TextView nextStep,
      @NonNull TextView nextStepFromAdd, @NonNull TextView outputPdf, @NonNull TextView outputWord,
      @NonNull PhotoView photoView, @NonNull RecyclerView recyclerView, @NonNull View recyclerViewLine,
      @NonNull ImageView rightBtn, @NonNull TextView tipsPlaceholder, @NonNull DashTextView title,
      @NonNull TextView toFanyi, @NonNull TextView toHanzi, @NonNull TextView toNewAdd,
      @NonNull ConstraintLayout topSelectview, @NonNull ConstraintLayout topView,
      @NonNull View viewCover, @NonNull View viewCoverWhite, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.autoCropImage = autoCropImage;
    this.autoCropLayout = autoCropLayout;
    this.autoCropText = autoCropText;
    this.bottomView = bottomView;
    this.complite = complite;
    this.constraintLottie = constraintLottie;
    this.functionGroup = functionGroup;
    this.functionGroupNewfun = functionGroupNewfun;
    this.groupLottie = groupLottie;
    this.groupSucessShow = groupSucessShow;
    this.imageLottieSource = imageLottieSource;
    this.imageNum = imageNum;
    this.ivBack = ivBack;
    this.leftBtn = leftBtn;
    this.lottieView = lottieView;
    this.nextStep = nextStep;
    this.nextStepFromAdd = nextStepFromAdd;
    this.outputPdf = outputPdf;
    this.outputWord = outputWord;
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.recyclerViewLine = recyclerViewLine;
    this.rightBtn = rightBtn;
    this.tipsPlaceholder = tipsPlaceholder;
    this.title = title;
    this.toFanyi = toFanyi;
    this.toHanzi = toHanzi;
    this.toNewAdd = toNewAdd;
    this.topSelectview = topSelectview;
    this.topView = topView;
    this.viewCover = viewCover;
    this.viewCoverWhite = viewCoverWhite;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutipleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached, so the
    // caller must place getRoot in a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutipleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because the parent only supplies layout
    // params. Attaching is left to addView below, so inflate passes the layout's own root to bind
    // in both cases.
    View root = inflater.inflate(R.layout.activity_mutiple_edit, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutipleEditBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // If rootView is not a ViewGroup, findChildViewById finds no children, so the very first
    // lookup fails and auto_crop_image is the id reported.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the first in
      // the sequence is reported. For example, if both complite and title are missing, the message
      // names complite.
      id = R.id.auto_crop_image;
      // ViewBindings.findChildViewById returns null when no descendant of rootView has this id. A
      // view that has the id but is of another class passes the null check and fails here with
      // ClassCastException instead.
      AppCompatImageView autoCropImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoCropImage == null) {
        break missingId;
      }

      id = R.id.auto_crop_layout;
      ConstraintLayout autoCropLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoCropLayout == null) {
        break missingId;
      }

      id = R.id.auto_crop_text;
      TextView autoCropText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCropText == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.complite;
      TextView complite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (complite == null) {
        break missingId;
      }

      id = R.id.constraint_lottie;
      ConstraintLayout constraintLottie = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLottie == null) {
        break missingId;
      }

      // Groups are looked up by id like ordinary views, so a layout that drops a Group fails the
      // bind just as a missing widget would.
      id = R.id.function_group;
      Group functionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (functionGroup == null) {
        break missingId;
      }

      id = R.id.function_group_newfun;
      Group functionGroupNewfun = (Group) ViewBindings.findChildViewById(rootView, id);
      if (functionGroupNewfun == null) {
        break missingId;
      }

      id = R.id.group_lottie;
      Group groupLottie = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupLottie == null) {
        break missingId;
      }

      id = R.id.group_sucess_show;
      Group groupSucessShow = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSucessShow == null) {
        break missingId;
      }

      id = R.id.image_lottie_source;
      AppCompatImageView imageLottieSource = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLottieSource == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageFilterView ivBack = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.left_btn;
      ImageView leftBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // The view at lottie_view must be a LottieAnimationView or a subclass; any other class fails
      // this cast.
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.next_step_from_add;
      TextView nextStepFromAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextStepFromAdd == null) {
        break missingId;
      }

      id = R.id.output_pdf;
      TextView outputPdf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outputPdf == null) {
        break missingId;
      }

      id = R.id.output_word;
      TextView outputWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outputWord == null) {
        break missingId;
      }

      // This id is photoView rather than an underscore name, and it is used as written. If the id
      // is renamed in the layout, R.id.photoView no longer exists and this line stops compiling.
      id = R.id.photoView;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_line;
      // Unlike the typed lookups around it, this step can fail only through absence, never through
      // a cast.
      View recyclerViewLine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLine == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageView rightBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.tips_placeholder;
      TextView tipsPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsPlaceholder == null) {
        break missingId;
      }

      id = R.id.title;
      // This needs a DashTextView or a subclass at title; any other view class with this id fails
      // the cast.
      DashTextView title = (DashTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_fanyi;
      TextView toFanyi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toFanyi == null) {
        break missingId;
      }

      id = R.id.to_hanzi;
      TextView toHanzi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toHanzi == null) {
        break missingId;
      }

      id = R.id.to_new_add;
      TextView toNewAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toNewAdd == null) {
        break missingId;
      }

      id = R.id.top_selectview;
      ConstraintLayout topSelectview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topSelectview == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_cover_white;
      View viewCoverWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewCoverWhite == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all thirty-three children were
      // found.
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityMutipleEditBinding((ConstraintLayout) rootView, autoCropImage,
          autoCropLayout, autoCropText, bottomView, complite, constraintLottie, functionGroup,
          functionGroupNewfun, groupLottie, groupSucessShow, imageLottieSource, imageNum, ivBack,
          leftBtn, lottieView, nextStep, nextStepFromAdd, outputPdf, outputWord, photoView,
          recyclerView, recyclerViewLine, rightBtn, tipsPlaceholder, title, toFanyi, toHanzi,
          toNewAdd, topSelectview, topView, viewCover, viewCoverWhite, viewPager);
    }
    // getResourceName turns the int id into a package:id/entry name, so an absent pager gives a
    // message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
