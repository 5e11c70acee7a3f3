/*
 * Binds the views of the activity_license_result layout to typed final fields, so callers can
 * reach each child without looking it up again. Control enters through either inflate overload. It
 * inflates the layout, may add the root to a parent, and hands the root to bind. bind looks up
 * each child id in turn and passes every view it finds to the constructor, which only stores them.
 * If any id cannot be found, bind stops at the first gap and throws a NullPointerException naming
 * that resource entry, instead of returning a partly filled object.
 */
package com.elvivan.picedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.DashTextView;
import com.elvivan.picedit.R;

/**
 * Holds 60 view references: the root and 59 children of one inflated layout. It keeps no other
 * state. Every field is final and is set once in the constructor, so a binding always points at
 * the same view tree. To work with a fresh tree, inflate or bind again.
 */
public final class ActivityLicenseResultBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another class fails there with ClassCastException rather than with the missing-id
   * error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View a4Bg;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View centerDoublecardLine;

  @NonNull
  public final View centerLine;

  @NonNull
  public final View centerLineBooklet;

  @NonNull
  public final View centerLineDriving;

  @NonNull
  public final TextView complite;

  @NonNull
  public final ConstraintLayout consTop;

  /**
   * Each Group is a ConstraintLayout helper that pushes its visibility and elevation to the views
   * it references. Toggling one of these fields shows or hides a whole set of views at once,
   * instead of each image and its close button separately.
   */
  @NonNull
  public final Group groupBooklet;

  @NonNull
  public final Group groupBookletDoubleBack;

  @NonNull
  public final Group groupBookletDoubleFront;

  @NonNull
  public final Group groupBusiness;

  @NonNull
  public final Group groupDoublecardBack;

  @NonNull
  public final Group groupDoublecardFront;

  @NonNull
  public final Group groupDriver;

  @NonNull
  public final Group groupDrivingDoubleBack;

  @NonNull
  public final Group groupDrivingDoubleFront;

  @NonNull
  public final Group groupIdCardBack;

  @NonNull
  public final Group groupIdCardFront;

  @NonNull
  public final Group groupPassport;

  @NonNull
  public final Group groupSingle;

  /**
   * ImageFilterView is a ConstraintLayout widget extending ImageView. Where a field has this type,
   * the XML must declare that class, or the typed assignment in bind fails.
   */
  @NonNull
  public final ImageFilterView imgBooklet;

  @NonNull
  public final ImageFilterView imgBookletBack;

  @NonNull
  public final ImageView imgBookletClose;

  @NonNull
  public final ImageFilterView imgBookletFront;

  @NonNull
  public final ImageView imgBookletbackClose;

  @NonNull
  public final ImageView imgBookletfrontClose;

  @NonNull
  public final ImageFilterView imgBusiness;

  @NonNull
  public final ImageView imgBusinessClose;

  @NonNull
  public final ImageFilterView imgDoublecardBack;

  @NonNull
  public final ImageView imgDoublecardBackClose;

  @NonNull
  public final ImageFilterView imgDoublecardFront;

  @NonNull
  public final ImageView imgDoublecardFrontClose;

  @NonNull
  public final ImageFilterView imgDriverCard;

  @NonNull
  public final ImageView imgDriverClose;

  @NonNull
  public final ImageFilterView imgDrivingBack;

  @NonNull
  public final ImageFilterView imgDrivingFront;

  @NonNull
  public final ImageView imgDrivingbackClose;

  @NonNull
  public final ImageView imgDrivingfrontClose;

  @NonNull
  public final ImageFilterView imgFirstLoading;

  @NonNull
  public final ImageFilterView imgIdCardBack;

  @NonNull
  public final ImageFilterView imgIdCardFront;

  @NonNull
  public final ImageView imgIdbackClose;

  @NonNull
  public final ImageView imgIdfrontClose;

  @NonNull
  public final ImageFilterView imgPassport;

  @NonNull
  public final ImageView imgPassportClose;

  @NonNull
  public final ImageFilterView imgSecondLoading;

  /**
   * Filled from the id img_signle, not from an id spelled like the field. Renaming either the
   * field or the id requires changing the lookup in bind as well.
   */
  @NonNull
  public final ImageFilterView imgSingle;

  @NonNull
  public final ImageView imgSingleClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout loadingFirst;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout loadingSecond;

  @NonNull
  public final DashTextView title;

  @NonNull
  public final TextView toFilter;

  @NonNull
  public final TextView toImage;

  @NonNull
  public final TextView toPdf;

  /**
   * Filled from the id toWrod. The field name and the resource name differ, so a search for one
   * does not find the other.
   */
  @NonNull
  public final TextView toWord;

  public ActivityLicenseResultBinding(@NonNull ConstraintLayout rootView, @NonNull View a4Bg,
      @NonNull View bottomView, @NonNull View centerDoublecardLine, @NonNull View centerLine,
      @NonNull View centerLineBooklet, @NonNull View centerLineDriving,
      @NonNull TextView complite, @NonNull ConstraintLayout consTop,
      @NonNull Group groupBooklet, @NonNull Group groupBookletDoubleBack,
      @NonNull Group groupBookletDoubleFront, @NonNull Group groupBusiness,
      @NonNull Group groupDoublecardBack, @NonNull Group groupDoublecardFront,
      @NonNull Group groupDriver, @NonNull Group groupDrivingDoubleBack,
      @NonNull Group groupDrivingDoubleFront, @NonNull Group groupIdCardBack,
      @NonNull Group groupIdCardFront, @NonNull Group groupPassport, @NonNull Group groupSingle,
      @NonNull ImageFilterView imgBooklet, @NonNull ImageFilterView imgBookletBack,
      @NonNull ImageView imgBookletClose, @NonNull ImageFilterView imgBookletFront,
      @NonNull ImageView imgBookletbackClose, @NonNull ImageView imgBookletfrontClose,
      @NonNull ImageFilterView imgBusiness, @NonNull ImageView imgBusinessClose,
      @NonNull ImageFilterView imgDoublecardBack, @NonNull ImageView imgDoublecardBackClose,
      @NonNull ImageFilterView imgDoublecardFront, @NonNull ImageView imgDoublecardFrontClose,
      @NonNull ImageFilterView imgDriverCard, @NonNull ImageView imgDriverClose,
      @NonNull ImageFilterView imgDrivingBack, @NonNull ImageFilterView imgDrivingFront,
      @NonNull ImageView imgDrivingbackClose, @NonNull ImageView imgDrivingfrontClose,
      @NonNull ImageFilterView imgFirstLoading, @NonNull ImageFilterView imgIdCardBack,
      @NonNull ImageFilterView imgIdCardFront, @NonNull ImageView imgIdbackClose,
      @NonNull ImageView imgIdfrontClose, @NonNull ImageFilterView imgPassport,
      @NonNull ImageView imgPassportClose, @NonNull ImageFilterView imgSecondLoading,
      @NonNull ImageFilterView imgSingle, @NonNull ImageView imgSingleClose,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelect, @NonNull ConstraintLayout loadingFirst,
      @NonNull ConstraintLayout loadingLayout, @NonNull ConstraintLayout loadingSecond,
      @NonNull DashTextView title, @NonNull TextView toFilter, @NonNull TextView toImage,
      @NonNull TextView toPdf, @NonNull TextView toWord) {
    // The order of these assignments does not matter, because none of them reads another field.
    this.rootView = rootView;
    this.a4Bg = a4Bg;
    this.bottomView = bottomView;
    this.centerDoublecardLine = centerDoublecardLine;
    this.centerLine = centerLine;
    this.centerLineBooklet = centerLineBooklet;
    this.centerLineDriving = centerLineDriving;
    this.complite = complite;
    this.consTop = consTop;
    this.groupBooklet = groupBooklet;
    this.groupBookletDoubleBack = groupBookletDoubleBack;
    this.groupBookletDoubleFront = groupBookletDoubleFront;
    this.groupBusiness = groupBusiness;
    this.groupDoublecardBack = groupDoublecardBack;
    this.groupDoublecardFront = groupDoublecardFront;
    this.groupDriver = groupDriver;
    this.groupDrivingDoubleBack = groupDrivingDoubleBack;
    this.groupDrivingDoubleFront = groupDrivingDoubleFront;
    this.groupIdCardBack = groupIdCardBack;
    this.groupIdCardFront = groupIdCardFront;
    this.groupPassport = groupPassport;
    this.groupSingle = groupSingle;
    this.imgBooklet = imgBooklet;
    this.imgBookletBack = imgBookletBack;
    this.imgBookletClose = imgBookletClose;
    this.imgBookletFront = imgBookletFront;
    this.imgBookletbackClose = imgBookletbackClose;
    this.imgBookletfrontClose = imgBookletfrontClose;
    this.imgBusiness = imgBusiness;
    this.imgBusinessClose = imgBusinessClose;
    this.imgDoublecardBack = imgDoublecardBack;
    this.imgDoublecardBackClose = imgDoublecardBackClose;
    this.imgDoublecardFront = imgDoublecardFront;
    this.imgDoublecardFrontClose = imgDoublecardFrontClose;
    this.imgDriverCard = imgDriverCard;
    this.imgDriverClose = imgDriverClose;
    this.imgDrivingBack = imgDrivingBack;
    this.imgDrivingFront = imgDrivingFront;
    this.imgDrivingbackClose = imgDrivingbackClose;
    this.imgDrivingfrontClose = imgDrivingfrontClose;
    this.imgFirstLoading = imgFirstLoading;
    this.imgIdCardBack = imgIdCardBack;
    this.imgIdCardFront = imgIdCardFront;
    this.imgIdbackClose = imgIdbackClose;
    this.imgIdfrontClose = imgIdfrontClose;
    this.imgPassport = imgPassport;
    this.imgPassportClose = imgPassportClose;
    this.imgSecondLoading = imgSecondLoading;
    this.imgSingle = imgSingle;
    this.imgSingleClose = imgSingleClose;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.loadingFirst = loadingFirst;
    this.loadingLayout = loadingLayout;
    this.loadingSecond = loadingSecond;
    this.title = title;
    this.toFilter = toFilter;
    this.toImage = toImage;
    this.toPdf = toPdf;
    this.toWord = toWord;
  }

  /**
   * Satisfies ViewBinding. It returns the same ConstraintLayout that bind received, typed narrowly
   * so callers can use ConstraintLayout methods without a cast. A typical activity passes this
   * value to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater cannot build
   * LayoutParams for the root, so the layout_width, layout_height and other layout_ attributes on
   * the root element are ignored until the caller attaches the root somewhere that supplies
   * params.
   */
  @NonNull
  public static ActivityLicenseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When parent is given, its type is used to read the root's
   * layout_ attributes. The root is added to that parent only if attachToParent is true. Any
   * missing view surfaces here as the NullPointerException from bind.
   */
  @NonNull
  public static ActivityLicenseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still saying false lets LayoutInflater create LayoutParams that suit
    // the parent without adding the view. The add, if any, happens explicitly below, so inflate
    // always returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_license_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // root is added with the params computed during inflation, at the end of parent's child list.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the lookups see the final tree. It runs whether or not
    // the root was attached, since bind searches only below the root.
    return bind(root);
  }

  /**
   * Looks up each child id under rootView in a fixed order and builds the binding only if all 59
   * are present. rootView must be the root of this layout, or of a tree with the same ids. A view
   * tree from another layout usually fails at the first id it lacks. The lookups read the current
   * tree, so binding after views have been removed can fail even though inflation succeeded.
   */
  @NonNull
  public static ActivityLicenseResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that was
    // just searched for and not found. The message below is built from that value.
    int id;
    // A labeled block, not a loop. Any break jumps straight past the return to the code that
    // builds the error. The block ends with a return, so control reaches the throw only through a
    // break.
    missingId: {
      // Each step assigns id before searching, keeping id equal to the id being checked. For
      // example, if the layout lacked the view with id bottom_view, id would equal
      // R.id.bottom_view at the break, and the error would name that entry.
      id = R.id.a4_bg;
      // findChildViewById searches beneath rootView and returns null when nothing there carries
      // the id. That null return is the only signal the checks below act on.
      View a4Bg = ViewBindings.findChildViewById(rootView, id);
      if (a4Bg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.center_doublecard_line;
      View centerDoublecardLine = ViewBindings.findChildViewById(rootView, id);
      if (centerDoublecardLine == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_line_booklet;
      View centerLineBooklet = ViewBindings.findChildViewById(rootView, id);
      if (centerLineBooklet == null) {
        break missingId;
      }

      id = R.id.center_line_driving;
      View centerLineDriving = ViewBindings.findChildViewById(rootView, id);
      if (centerLineDriving == null) {
        break missingId;
      }

      id = R.id.complite;
      // The lookup is generic, so the assignment casts the found view to the declared type. If the
      // id belongs to a view of an unrelated class in the XML, this line throws ClassCastException
      // instead of taking the missing-id path.
      TextView complite = ViewBindings.findChildViewById(rootView, id);
      if (complite == null) {
        break missingId;
      }

      id = R.id.cons_top;
      // A nested ConstraintLayout with its own children. It is looked up by id like any leaf view.
      // Its children are found by the same root-level search, not through this reference.
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.group_booklet;
      // Groups are found like ordinary views, because Group is a View subclass placed in the tree.
      // A Group declared in the XML without an id would make this lookup fail.
      Group groupBooklet = ViewBindings.findChildViewById(rootView, id);
      if (groupBooklet == null) {
        break missingId;
      }

      id = R.id.group_booklet_double_back;
      Group groupBookletDoubleBack = ViewBindings.findChildViewById(rootView, id);
      if (groupBookletDoubleBack == null) {
        break missingId;
      }

      id = R.id.group_booklet_double_front;
      Group groupBookletDoubleFront = ViewBindings.findChildViewById(rootView, id);
      if (groupBookletDoubleFront == null) {
        break missingId;
      }

      id = R.id.group_business;
      Group groupBusiness = ViewBindings.findChildViewById(rootView, id);
      if (groupBusiness == null) {
        break missingId;
      }

      id = R.id.group_doublecard_back;
      Group groupDoublecardBack = ViewBindings.findChildViewById(rootView, id);
      if (groupDoublecardBack == null) {
        break missingId;
      }

      id = R.id.group_doublecard_front;
      Group groupDoublecardFront = ViewBindings.findChildViewById(rootView, id);
      if (groupDoublecardFront == null) {
        break missingId;
      }

      id = R.id.group_driver;
      Group groupDriver = ViewBindings.findChildViewById(rootView, id);
      if (groupDriver == null) {
        break missingId;
      }

      id = R.id.group_driving_double_back;
      Group groupDrivingDoubleBack = ViewBindings.findChildViewById(rootView, id);
      if (groupDrivingDoubleBack == null) {
        break missingId;
      }

      id = R.id.group_driving_double_front;
      Group groupDrivingDoubleFront = ViewBindings.findChildViewById(rootView, id);
      if (groupDrivingDoubleFront == null) {
        break missingId;
      }

      id = R.id.group_idCard_back;
      Group groupIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (groupIdCardBack == null) {
        break missingId;
      }

      id = R.id.group_idCard_front;
      Group groupIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (groupIdCardFront == null) {
        break missingId;
      }

      id = R.id.group_passport;
      Group groupPassport = ViewBindings.findChildViewById(rootView, id);
      if (groupPassport == null) {
        break missingId;
      }

      id = R.id.group_single;
      Group groupSingle = ViewBindings.findChildViewById(rootView, id);
      if (groupSingle == null) {
        break missingId;
      }

      // From here on, the images and their close buttons are looked up in alphabetical order of
      // id, not grouped by card type. Adding a view means placing its lookup anywhere in the block
      // and adding it to the constructor call in matching position.
      id = R.id.img_booklet;
      ImageFilterView imgBooklet = ViewBindings.findChildViewById(rootView, id);
      if (imgBooklet == null) {
        break missingId;
      }

      id = R.id.img_booklet_back;
      ImageFilterView imgBookletBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletBack == null) {
        break missingId;
      }

      id = R.id.img_booklet_close;
      ImageView imgBookletClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletClose == null) {
        break missingId;
      }

      id = R.id.img_booklet_front;
      ImageFilterView imgBookletFront = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletFront == null) {
        break missingId;
      }

      id = R.id.img_bookletback_close;
      ImageView imgBookletbackClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletbackClose == null) {
        break missingId;
      }

      id = R.id.img_bookletfront_close;
      ImageView imgBookletfrontClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBookletfrontClose == null) {
        break missingId;
      }

      id = R.id.img_business;
      ImageFilterView imgBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imgBusiness == null) {
        break missingId;
      }

      id = R.id.img_business_close;
      ImageView imgBusinessClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessClose == null) {
        break missingId;
      }

      id = R.id.img_doublecard_back;
      ImageFilterView imgDoublecardBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDoublecardBack == null) {
        break missingId;
      }

      id = R.id.img_doublecard_back_close;
      ImageView imgDoublecardBackClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDoublecardBackClose == null) {
        break missingId;
      }

      id = R.id.img_doublecard_front;
      ImageFilterView imgDoublecardFront = ViewBindings.findChildViewById(rootView, id);
      if (imgDoublecardFront == null) {
        break missingId;
      }

      id = R.id.img_doublecard_front_close;
      ImageView imgDoublecardFrontClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDoublecardFrontClose == null) {
        break missingId;
      }

      id = R.id.img_driver_card;
      ImageFilterView imgDriverCard = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverCard == null) {
        break missingId;
      }

      id = R.id.img_driver_close;
      ImageView imgDriverClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverClose == null) {
        break missingId;
      }

      id = R.id.img_driving_back;
      ImageFilterView imgDrivingBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDrivingBack == null) {
        break missingId;
      }

      id = R.id.img_driving_front;
      ImageFilterView imgDrivingFront = ViewBindings.findChildViewById(rootView, id);
      if (imgDrivingFront == null) {
        break missingId;
      }

      id = R.id.img_drivingback_close;
      ImageView imgDrivingbackClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDrivingbackClose == null) {
        break missingId;
      }

      id = R.id.img_drivingfront_close;
      ImageView imgDrivingfrontClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDrivingfrontClose == null) {
        break missingId;
      }

      id = R.id.img_first_loading;
      ImageFilterView imgFirstLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstLoading == null) {
        break missingId;
      }

      id = R.id.img_idCard_back;
      ImageFilterView imgIdCardBack = ViewBindings.findChildViewById(rootView, id);
      if (imgIdCardBack == null) {
        break missingId;
      }

      id = R.id.img_idCard_front;
      ImageFilterView imgIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (imgIdCardFront == null) {
        break missingId;
      }

      id = R.id.img_idback_close;
      ImageView imgIdbackClose = ViewBindings.findChildViewById(rootView, id);
      if (imgIdbackClose == null) {
        break missingId;
      }

      id = R.id.img_idfront_close;
      ImageView imgIdfrontClose = ViewBindings.findChildViewById(rootView, id);
      if (imgIdfrontClose == null) {
        break missingId;
      }

      id = R.id.img_passport;
      ImageFilterView imgPassport = ViewBindings.findChildViewById(rootView, id);
      if (imgPassport == null) {
        break missingId;
      }

      id = R.id.img_passport_close;
      ImageView imgPassportClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPassportClose == null) {
        break missingId;
      }

      id = R.id.img_second_loading;
      ImageFilterView imgSecondLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgSecondLoading == null) {
        break missingId;
      }

      // This id is spelled img_signle in the resources, while the local and the field are named
      // imgSingle. Only the id has to match the XML.
      id = R.id.img_signle;
      ImageFilterView imgSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgSingle == null) {
        break missingId;
      }

      id = R.id.img_single_close;
      ImageView imgSingleClose = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleClose == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.loading_first;
      ConstraintLayout loadingFirst = ViewBindings.findChildViewById(rootView, id);
      if (loadingFirst == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_second;
      ConstraintLayout loadingSecond = ViewBindings.findChildViewById(rootView, id);
      if (loadingSecond == null) {
        break missingId;
      }

      id = R.id.title;
      // DashTextView comes from the project's common widget module, so the view with this id must
      // be declared with that class for the typed assignment to succeed.
      DashTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toFilter;
      TextView toFilter = ViewBindings.findChildViewById(rootView, id);
      if (toFilter == null) {
        break missingId;
      }

      id = R.id.toImage;
      TextView toImage = ViewBindings.findChildViewById(rootView, id);
      if (toImage == null) {
        break missingId;
      }

      id = R.id.toPdf;
      TextView toPdf = ViewBindings.findChildViewById(rootView, id);
      if (toPdf == null) {
        break missingId;
      }

      // The id here is toWrod. Its value becomes the last constructor argument and is stored in
      // the field toWord.
      id = R.id.toWrod;
      TextView toWrod = ViewBindings.findChildViewById(rootView, id);
      if (toWrod == null) {
        break missingId;
      }

      // Reached only when all 59 lookups found a view. The cast assumes the layout root is a
      // ConstraintLayout. The arguments follow the constructor's parameter order one for one, with
      // toWrod in the toWord slot.
      return new ActivityLicenseResultBinding((ConstraintLayout) rootView, a4Bg, bottomView,
          centerDoublecardLine, centerLine, centerLineBooklet, centerLineDriving, complite,
          consTop, groupBooklet, groupBookletDoubleBack, groupBookletDoubleFront, groupBusiness,
          groupDoublecardBack, groupDoublecardFront, groupDriver, groupDrivingDoubleBack,
          groupDrivingDoubleFront, groupIdCardBack, groupIdCardFront, groupPassport, groupSingle,
          imgBooklet, imgBookletBack, imgBookletClose, imgBookletFront, imgBookletbackClose,
          imgBookletfrontClose, imgBusiness, imgBusinessClose, imgDoublecardBack,
          imgDoublecardBackClose, imgDoublecardFront, imgDoublecardFrontClose, imgDriverCard,
          imgDriverClose, imgDrivingBack, imgDrivingFront, imgDrivingbackClose,
          imgDrivingfrontClose, imgFirstLoading, imgIdCardBack, imgIdCardFront, imgIdbackClose,
          imgIdfrontClose, imgPassport, imgPassportClose, imgSecondLoading, imgSingle,
          imgSingleClose, ivBack, ivSelect, loadingFirst, loadingLayout, loadingSecond, title,
          toFilter, toImage, toPdf, toWrod);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.elvivan.picedit:id/a4_bg". The message therefore names the layout entry rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with a missing view.
    // For example, if the view with id complite were removed from the XML, inflate would fail here
    // with a message ending in that entry's full resource name, such as the one shown above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
