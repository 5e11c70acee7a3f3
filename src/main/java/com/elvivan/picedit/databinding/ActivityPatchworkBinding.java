/*
 * Gives typed access to the 23 required child views of the activity_patchwork layout, plus its
 * root. An inflate call creates the layout and passes its root to bind. bind resolves each id in
 * the same order the fields are declared and stops at the first one that is absent, throwing with
 * that id's resource name. Only a complete set of lookups reaches the constructor. Several fields
 * have names that differ from their layout ids, so the id that belongs to each field is the one
 * assigned just before that field's lookup in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.widget.DashTextView;
import com.elvivan.picedit.R;

public final class ActivityPatchworkBinding implements ViewBinding {
  /**
   * bind fills this by casting the given view, so a layout whose root is not a ConstraintLayout
   * fails with a ClassCastException after all 23 lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View a4Bg;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View centerLine;

  /**
   * Bound to R.id.complite, so search the layout for that id, not for the field name.
   */
  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView cropImage;

  /**
   * Bound to R.id.fanmian, and its close control below is bound to R.id.fanmian_close.
   */
  @NonNull
  public final AppCompatImageView backSideImage;

  @NonNull
  public final ImageView backSideClose;

  @NonNull
  public final AppCompatImageView horImage1;

  @NonNull
  public final AppCompatImageView horImage2;

  @NonNull
  public final ImageView horImageClose1;

  @NonNull
  public final ImageView horImageClose2;

  /**
   * A ConstraintLayout Group is a helper with no drawing of its own; setting its visibility
   * changes the visibility of every view it references in the layout.
   */
  @NonNull
  public final Group horLicenseGroup;

  /**
   * Bound to R.id.imagefilter and typed as a TextView, so the view at that id must be a TextView
   * or a subclass of one.
   */
  @NonNull
  public final TextView imageFilterText;

  /**
   * Bound to R.id.iv_back.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Bound to R.id.signle_license_image, spelled as it appears in the layout.
   */
  @NonNull
  public final ImageFilterView singleLicenseImage;

  /**
   * Bound to R.id.title.
   */
  @NonNull
  public final DashTextView titleText;

  @NonNull
  public final TextView toImageButton;

  @NonNull
  public final TextView toPdfButton;

  /**
   * Bound to R.id.toWrod, spelled as it appears in the layout.
   */
  @NonNull
  public final TextView toWordButton;

  @NonNull
  public final View topView;

  /**
   * Looked up like any other view even though it is a helper, so a Group missing from the layout
   * makes bind fail just as a missing image would.
   */
  @NonNull
  public final Group verLicenseGroup;

  /**
   * Bound to R.id.zhengmian, and the close control below is bound to R.id.zhengmian_close.
   */
  @NonNull
  public final AppCompatImageView frontSideImage;

  @NonNull
  public final ImageView frontSideClose;

  /**
   * Parameter order matches field order and the order of bind's lookups. The constructor checks
   * nothing, so a caller that builds a binding directly loses the guarantee that bind gives.
   */
  public ActivityPatchworkBinding(@NonNull ConstraintLayout rootView, @NonNull View a4Bg,
      @NonNull View bottomView, @NonNull View centerLine, @NonNull TextView completeText,
      @NonNull TextView cropImage, @NonNull AppCompatImageView backSideImage,
      @NonNull ImageView backSideClose, @NonNull AppCompatImageView horImage1,
      @NonNull AppCompatImageView horImage2, @NonNull ImageView horImageClose1,
      @NonNull ImageView horImageClose2, @NonNull Group horLicenseGroup,
      @NonNull TextView imageFilterText, @NonNull ImageView backButton,
      @NonNull ImageFilterView singleLicenseImage, @NonNull DashTextView titleText,
      @NonNull TextView toImageButton, @NonNull TextView toPdfButton,
      @NonNull TextView toWordButton, @NonNull View topView, @NonNull Group verLicenseGroup,
      @NonNull AppCompatImageView frontSideImage, @NonNull ImageView frontSideClose) {
    this.rootView = rootView;
    this.a4Bg = a4Bg;
    this.bottomView = bottomView;
    this.centerLine = centerLine;
    this.completeText = completeText;
    this.cropImage = cropImage;
    this.backSideImage = backSideImage;
    this.backSideClose = backSideClose;
    this.horImage1 = horImage1;
    this.horImage2 = horImage2;
    this.horImageClose1 = horImageClose1;
    this.horImageClose2 = horImageClose2;
    this.horLicenseGroup = horLicenseGroup;
    this.imageFilterText = imageFilterText;
    this.backButton = backButton;
    this.singleLicenseImage = singleLicenseImage;
    this.titleText = titleText;
    this.toImageButton = toImageButton;
    this.toPdfButton = toPdfButton;
    this.toWordButton = toWordButton;
    this.topView = topView;
    this.verLicenseGroup = verLicenseGroup;
    this.frontSideImage = frontSideImage;
    this.frontSideClose = frontSideClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatchworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must set
    // layout params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatchworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater generate layout params for the
    // parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.activity_patchwork, parent, false);
    // The view is attached here because inflating with attachToRoot true would return parent, not
    // the layout root that bind needs. A null parent with attachToParent true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatchworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed check breaks out of this block with id holding the view that was not found. For
    // example, if hor_image_2 is missing, seven lookups succeed, the eighth fails, and the
    // remaining fifteen are never tried.
    missingId: {
      id = R.id.a4_bg;
      View a4Bg = ViewBindings.findChildViewById(rootView, id);
      if (a4Bg == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      // If the layout renames this id, the R.id constant no longer exists and this line stops
      // compiling, so a mismatch between layout and binding shows up at build time.
      id = R.id.complite;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.cropimage;
      TextView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.fanmian;
      AppCompatImageView backSideImage = ViewBindings.findChildViewById(rootView, id);
      if (backSideImage == null) {
        break missingId;
      }

      id = R.id.fanmian_close;
      ImageView backSideClose = ViewBindings.findChildViewById(rootView, id);
      if (backSideClose == null) {
        break missingId;
      }

      id = R.id.hor_image_1;
      AppCompatImageView horImage1 = ViewBindings.findChildViewById(rootView, id);
      if (horImage1 == null) {
        break missingId;
      }

      id = R.id.hor_image_2;
      AppCompatImageView horImage2 = ViewBindings.findChildViewById(rootView, id);
      if (horImage2 == null) {
        break missingId;
      }

      id = R.id.hor_image_close_1;
      ImageView horImageClose1 = ViewBindings.findChildViewById(rootView, id);
      if (horImageClose1 == null) {
        break missingId;
      }

      id = R.id.hor_image_close_2;
      ImageView horImageClose2 = ViewBindings.findChildViewById(rootView, id);
      if (horImageClose2 == null) {
        break missingId;
      }

      id = R.id.hor_license_group;
      Group horLicenseGroup = ViewBindings.findChildViewById(rootView, id);
      if (horLicenseGroup == null) {
        break missingId;
      }

      id = R.id.imagefilter;
      TextView imageFilterText = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.signle_license_image;
      ImageFilterView singleLicenseImage = ViewBindings.findChildViewById(rootView, id);
      if (singleLicenseImage == null) {
        break missingId;
      }

      id = R.id.title;
      // The result is assigned to a DashTextView, so the view at R.id.title must be that class or
      // a subclass of it; any other class fails with a ClassCastException rather than the
      // missing-view error.
      DashTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toImage;
      TextView toImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toImageButton == null) {
        break missingId;
      }

      id = R.id.toPdf;
      TextView toPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (toPdfButton == null) {
        break missingId;
      }

      id = R.id.toWrod;
      TextView toWordButton = ViewBindings.findChildViewById(rootView, id);
      if (toWordButton == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.ver_license_group;
      Group verLicenseGroup = ViewBindings.findChildViewById(rootView, id);
      if (verLicenseGroup == null) {
        break missingId;
      }

      id = R.id.zhengmian;
      AppCompatImageView frontSideImage = ViewBindings.findChildViewById(rootView, id);
      if (frontSideImage == null) {
        break missingId;
      }

      id = R.id.zhengmian_close;
      ImageView frontSideClose = ViewBindings.findChildViewById(rootView, id);
      if (frontSideClose == null) {
        break missingId;
      }

      // Reaching this return means all 23 references are non-null. The arguments follow the
      // constructor's parameter order, which must match its field order.
      return new ActivityPatchworkBinding((ConstraintLayout) rootView, a4Bg, bottomView, centerLine,
          completeText, cropImage, backSideImage, backSideClose, horImage1, horImage2,
          horImageClose1, horImageClose2, horLicenseGroup, imageFilterText, backButton,
          singleLicenseImage, titleText, toImageButton, toPdfButton, toWordButton, topView,
          verLicenseGroup, frontSideImage, frontSideClose);
    }
    // The message holds the full resource name of the first missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
