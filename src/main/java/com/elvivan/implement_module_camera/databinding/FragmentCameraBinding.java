/*
 * Gives typed access to the views of the fragment_camera layout through final fields, so calling
 * code does not repeat id lookups. An instance comes from inflate, which builds the view tree and
 * passes its root to bind, or from bind alone for a tree that already exists. bind looks up each
 * required child in a fixed order and wraps the setting_window subtree in its own
 * ConfigWindowLayoutBinding. Only when every lookup succeeds does it pass all the references to
 * the constructor. If any id is absent, no instance is made and a NullPointerException names the
 * missing resource. After construction the object only holds references and keeps no other state.
 */
package com.elvivan.implement_module_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.implement_module_camera.R;
import com.elvivan.module.common.widget.CameraGuideView;
import com.elvivan.module.common.widget.GridLineView;
import com.elvivan.module.common.widget.video.VideoView;
import com.lihang.ShadowLayout;

import me.charity.core.frame.XRecyclerView;

/**
 * Every field is final and set once by the constructor. Nothing re-queries the view tree
 * afterwards, so views that are added or replaced later do not show up in these fields; a new
 * binding has to be made for that.
 */
public final class FragmentCameraBinding implements ViewBinding {
  /**
   * The top view of the layout, which getRoot returns. rootContainer below refers to this same
   * object, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allFunction;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final TextView bending;

  /**
   * Declared only as View, so any code that needs a more specific type has to cast it, and the
   * cast must agree with the element used in the layout.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatTextView btnIdentTakepic;

  @NonNull
  public final CameraGuideView cameraGuideView;

  @NonNull
  public final TextView cameraSwitch;

  @NonNull
  public final TextView cameraTips;

  @NonNull
  public final ImageView cameraTipsClose;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies its visibility and elevation to the
   * views it references, so changing it shows or hides that whole set at once. The other Group
   * fields in this class work the same way.
   */
  @NonNull
  public final Group cameraTipsGroup;

  @NonNull
  public final ConstraintLayout consCountImport;

  @NonNull
  public final ConstraintLayout consGuide;

  @NonNull
  public final ConstraintLayout constraintIdentTakepic;

  @NonNull
  public final ConstraintLayout constraintIdentifyCategory;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countText2;

  @NonNull
  public final TextView deMoirePatten;

  @NonNull
  public final Group firstUseGroup;

  @NonNull
  public final AppCompatImageView firstUseImage;

  @NonNull
  public final TextView firstUseModeBack;

  @NonNull
  public final TextView flashLight;

  /**
   * This field is not found by id. bind fills it by casting the root, so it is the same instance
   * as rootView, which is why it has no lookup block of its own.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final GridLineView gridLineView;

  @NonNull
  public final ImageView guochangCenterImage;

  @NonNull
  public final ConstraintLayout guochangCenterLayout;

  @NonNull
  public final TextView guochangCenterTitle;

  @NonNull
  public final ImageView homeworkCenterImage;

  @NonNull
  public final ConstraintLayout homeworkLayout;

  @NonNull
  public final ShadowLayout homeworkLine;

  @NonNull
  public final ImageFilterView imageIdentifyCircle;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageFilterView imgIdentify;

  @NonNull
  public final ImageFilterView imgIdentpicPerson;

  @NonNull
  public final TextView inputImage;

  @NonNull
  public final TextView inputImageNormal;

  @NonNull
  public final ImageFilterView inputImages;

  /**
   * Bound from the resource id input_images_gourp, which is spelled differently from this field.
   * When searching the layout for this view, use that id.
   */
  @NonNull
  public final Group inputImagesGroup;

  @NonNull
  public final View inputImagesView;

  @NonNull
  public final LottieAnimationView ivImport;

  @NonNull
  public final TextView licenseFocusModeBack;

  @NonNull
  public final TextView licenseFocusModeDes;

  @NonNull
  public final Group licenseFocusModeGroup;

  @NonNull
  public final AppCompatImageView licenseFocusModeImage;

  @NonNull
  public final TextView licenseFocusModeInputImage;

  @NonNull
  public final TextView licenseFocusModeRetake;

  @NonNull
  public final TextView licenseFocusModeTitle;

  @NonNull
  public final ConstraintLayout licenseLayout;

  @NonNull
  public final View licenseLayoutBottomView;

  @NonNull
  public final TextView licenseLayoutDes;

  @NonNull
  public final ImageView licenseLayoutImage;

  @NonNull
  public final VideoView licenseLayoutVideo;

  @NonNull
  public final ConstraintLayout licenseLayoutVideoImage;

  @NonNull
  public final RecyclerView licenseRecyclerView;

  @NonNull
  public final TextView licenseRestart;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView multipe;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final View previewView;

  @NonNull
  public final View recyclerViewBg;

  @NonNull
  public final RecyclerView recyclerViewIdentTakepic;

  /**
   * Holds a nested binding, not a View. bind builds it by passing the view found at setting_window
   * to ConfigWindowLayoutBinding.bind, so the views inside that subtree are reached through this
   * object.
   */
  @NonNull
  public final ConfigWindowLayoutBinding settingWindow;

  @NonNull
  public final XRecyclerView shiliRecycler;

  @NonNull
  public final TextView signle;

  @NonNull
  public final View signleMutilpe;

  /**
   * Bound from the resource id signle_or_multipe_gourp, which is spelled differently from this
   * field name.
   */
  @NonNull
  public final Group signleOrMultipeGroup;

  @NonNull
  public final TextView startImmediately;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final AppCompatImageView takePhoto2;

  @NonNull
  public final AppCompatImageView takePhoto3;

  @NonNull
  public final View takePhotoView;

  @NonNull
  public final AppCompatTextView txtIdentify;

  @NonNull
  public final ViewPager2 viewPager2Ident;

  public FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allFunction,
      @NonNull ImageView animationImage, @NonNull TextView bending, @NonNull View bottomView,
      @NonNull AppCompatTextView btnIdentTakepic, @NonNull CameraGuideView cameraGuideView,
      @NonNull TextView cameraSwitch, @NonNull TextView cameraTips,
      @NonNull ImageView cameraTipsClose, @NonNull Group cameraTipsGroup,
      @NonNull ConstraintLayout consCountImport, @NonNull ConstraintLayout consGuide,
      @NonNull ConstraintLayout constraintIdentTakepic,
      @NonNull ConstraintLayout constraintIdentifyCategory, @NonNull TextView countText,
      @NonNull TextView countText2, @NonNull TextView deMoirePatten,
      @NonNull Group firstUseGroup, @NonNull AppCompatImageView firstUseImage,
      @NonNull TextView firstUseModeBack, @NonNull TextView flashLight,
      @NonNull ConstraintLayout rootContainer, @NonNull GridLineView gridLineView,
      @NonNull ImageView guochangCenterImage, @NonNull ConstraintLayout guochangCenterLayout,
      @NonNull TextView guochangCenterTitle, @NonNull ImageView homeworkCenterImage,
      @NonNull ConstraintLayout homeworkLayout, @NonNull ShadowLayout homeworkLine,
      @NonNull ImageFilterView imageIdentifyCircle, @NonNull TextView imageNum,
      @NonNull ImageFilterView imgIdentify, @NonNull ImageFilterView imgIdentpicPerson,
      @NonNull TextView inputImage, @NonNull TextView inputImageNormal,
      @NonNull ImageFilterView inputImages, @NonNull Group inputImagesGroup,
      @NonNull View inputImagesView, @NonNull LottieAnimationView ivImport,
      @NonNull TextView licenseFocusModeBack, @NonNull TextView licenseFocusModeDes,
      @NonNull Group licenseFocusModeGroup, @NonNull AppCompatImageView licenseFocusModeImage,
      @NonNull TextView licenseFocusModeInputImage, @NonNull TextView licenseFocusModeRetake,
      @NonNull TextView licenseFocusModeTitle, @NonNull ConstraintLayout licenseLayout,
      @NonNull View licenseLayoutBottomView, @NonNull TextView licenseLayoutDes,
      @NonNull ImageView licenseLayoutImage, @NonNull VideoView licenseLayoutVideo,
      @NonNull ConstraintLayout licenseLayoutVideoImage,
      @NonNull RecyclerView licenseRecyclerView, @NonNull TextView licenseRestart,
      @NonNull TextView moreText, @NonNull TextView multipe, @NonNull TextView nextStep,
      @NonNull View previewView, @NonNull View recyclerViewBg,
      @NonNull RecyclerView recyclerViewIdentTakepic,
      @NonNull ConfigWindowLayoutBinding settingWindow, @NonNull XRecyclerView shiliRecycler,
      @NonNull TextView signle, @NonNull View signleMutilpe, @NonNull Group signleOrMultipeGroup,
      @NonNull TextView startImmediately, @NonNull ImageView takePhoto,
      @NonNull AppCompatImageView takePhoto2, @NonNull AppCompatImageView takePhoto3,
      @NonNull View takePhotoView, @NonNull AppCompatTextView txtIdentify,
      @NonNull ViewPager2 viewPager2Ident) {
    this.rootView = rootView;
    this.allFunction = allFunction;
    this.animationImage = animationImage;
    this.bending = bending;
    this.bottomView = bottomView;
    this.btnIdentTakepic = btnIdentTakepic;
    this.cameraGuideView = cameraGuideView;
    this.cameraSwitch = cameraSwitch;
    this.cameraTips = cameraTips;
    this.cameraTipsClose = cameraTipsClose;
    this.cameraTipsGroup = cameraTipsGroup;
    this.consCountImport = consCountImport;
    this.consGuide = consGuide;
    this.constraintIdentTakepic = constraintIdentTakepic;
    this.constraintIdentifyCategory = constraintIdentifyCategory;
    this.countText = countText;
    this.countText2 = countText2;
    this.deMoirePatten = deMoirePatten;
    this.firstUseGroup = firstUseGroup;
    this.firstUseImage = firstUseImage;
    this.firstUseModeBack = firstUseModeBack;
    this.flashLight = flashLight;
    this.rootContainer = rootContainer;
    this.gridLineView = gridLineView;
    this.guochangCenterImage = guochangCenterImage;
    this.guochangCenterLayout = guochangCenterLayout;
    this.guochangCenterTitle = guochangCenterTitle;
    this.homeworkCenterImage = homeworkCenterImage;
    this.homeworkLayout = homeworkLayout;
    this.homeworkLine = homeworkLine;
    this.imageIdentifyCircle = imageIdentifyCircle;
    this.imageNum = imageNum;
    this.imgIdentify = imgIdentify;
    this.imgIdentpicPerson = imgIdentpicPerson;
    this.inputImage = inputImage;
    this.inputImageNormal = inputImageNormal;
    this.inputImages = inputImages;
    this.inputImagesGroup = inputImagesGroup;
    this.inputImagesView = inputImagesView;
    this.ivImport = ivImport;
    this.licenseFocusModeBack = licenseFocusModeBack;
    this.licenseFocusModeDes = licenseFocusModeDes;
    this.licenseFocusModeGroup = licenseFocusModeGroup;
    this.licenseFocusModeImage = licenseFocusModeImage;
    this.licenseFocusModeInputImage = licenseFocusModeInputImage;
    this.licenseFocusModeRetake = licenseFocusModeRetake;
    this.licenseFocusModeTitle = licenseFocusModeTitle;
    this.licenseLayout = licenseLayout;
    this.licenseLayoutBottomView = licenseLayoutBottomView;
    this.licenseLayoutDes = licenseLayoutDes;
    this.licenseLayoutImage = licenseLayoutImage;
    this.licenseLayoutVideo = licenseLayoutVideo;
    this.licenseLayoutVideoImage = licenseLayoutVideoImage;
    this.licenseRecyclerView = licenseRecyclerView;
    this.licenseRestart = licenseRestart;
    this.moreText = moreText;
    this.multipe = multipe;
    this.nextStep = nextStep;
    this.previewView = previewView;
    this.recyclerViewBg = recyclerViewBg;
    this.recyclerViewIdentTakepic = recyclerViewIdentTakepic;
    this.settingWindow = settingWindow;
    this.shiliRecycler = shiliRecycler;
    this.signle = signle;
    this.signleMutilpe = signleMutilpe;
    this.signleOrMultipeGroup = signleOrMultipeGroup;
    this.startImmediately = startImmediately;
    this.takePhoto = takePhoto;
    this.takePhoto2 = takePhoto2;
    this.takePhoto3 = takePhoto3;
    this.takePhotoView = takePhotoView;
    this.txtIdentify = txtIdentify;
    this.viewPager2Ident = viewPager2Ident;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view a fragment would return as its content, or the view inflate attached to a
    // parent. It is the same object as rootContainer.
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. Without a parent the inflater does not turn the layout
    // attributes on the root element into LayoutParams, so sizing depends on wherever the caller
    // later adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, even when attachToParent is true. With attachment,
    // LayoutInflater.inflate returns the parent instead of the new root, but bind needs the
    // layout's own root. Passing parent still lets the inflater build LayoutParams suited to that
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is attached before bind runs, so if bind then fails on a
    // missing id, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind; inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the failing id after a break.
    // Every step assigns id before its lookup to keep this true, and the error path below depends
    // on it.
    int id;
    // A labeled block used as a forward jump. Any break missingId skips to the error path after
    // the block, and the success path returns from inside it. For example, if count_text2 is
    // absent, id equals R.id.count_text2 when the break runs, and the exception message names that
    // resource.
    missingId: {
      id = R.id.all_function;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A view
      // with this id but an unrelated type throws ClassCastException here instead of producing
      // null. Lookups stop at the first absent id in this order, so when several views are missing
      // only the first is reported.
      TextView allFunction = ViewBindings.findChildViewById(rootView, id);
      if (allFunction == null) {
        break missingId;
      }

      id = R.id.animation_image;
      ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.bending;
      TextView bending = ViewBindings.findChildViewById(rootView, id);
      if (bending == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_ident_takepic;
      AppCompatTextView btnIdentTakepic = ViewBindings.findChildViewById(rootView, id);
      if (btnIdentTakepic == null) {
        break missingId;
      }

      // The constant must match the id spelled exactly as in the layout. This one is camelCase
      // while most others use underscores; gridLineView and previewView below are similar.
      id = R.id.cameraGuideView;
      CameraGuideView cameraGuideView = ViewBindings.findChildViewById(rootView, id);
      if (cameraGuideView == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      TextView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.camera_tips;
      TextView cameraTips = ViewBindings.findChildViewById(rootView, id);
      if (cameraTips == null) {
        break missingId;
      }

      id = R.id.camera_tips_close;
      ImageView cameraTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraTipsClose == null) {
        break missingId;
      }

      id = R.id.camera_tips_group;
      Group cameraTipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraTipsGroup == null) {
        break missingId;
      }

      id = R.id.cons_count_import;
      ConstraintLayout consCountImport = ViewBindings.findChildViewById(rootView, id);
      if (consCountImport == null) {
        break missingId;
      }

      id = R.id.cons_guide;
      ConstraintLayout consGuide = ViewBindings.findChildViewById(rootView, id);
      if (consGuide == null) {
        break missingId;
      }

      id = R.id.constraint_ident_takepic;
      ConstraintLayout constraintIdentTakepic = ViewBindings.findChildViewById(rootView, id);
      if (constraintIdentTakepic == null) {
        break missingId;
      }

      id = R.id.constraint_identify_category;
      ConstraintLayout constraintIdentifyCategory = ViewBindings.findChildViewById(rootView, id);
      if (constraintIdentifyCategory == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.count_text2;
      TextView countText2 = ViewBindings.findChildViewById(rootView, id);
      if (countText2 == null) {
        break missingId;
      }

      id = R.id.de_moire_patten;
      TextView deMoirePatten = ViewBindings.findChildViewById(rootView, id);
      if (deMoirePatten == null) {
        break missingId;
      }

      id = R.id.first_use_group;
      Group firstUseGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstUseGroup == null) {
        break missingId;
      }

      id = R.id.first_use_image;
      AppCompatImageView firstUseImage = ViewBindings.findChildViewById(rootView, id);
      if (firstUseImage == null) {
        break missingId;
      }

      id = R.id.first_use_mode_back;
      TextView firstUseModeBack = ViewBindings.findChildViewById(rootView, id);
      if (firstUseModeBack == null) {
        break missingId;
      }

      id = R.id.flash_light;
      TextView flashLight = ViewBindings.findChildViewById(rootView, id);
      if (flashLight == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, because findChildViewById searches below
      // rootView, not rootView itself. No null check is needed since this is the argument. A root
      // that is not a ConstraintLayout throws ClassCastException here, after the lookups above
      // have already run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.gridLineView;
      GridLineView gridLineView = ViewBindings.findChildViewById(rootView, id);
      if (gridLineView == null) {
        break missingId;
      }

      id = R.id.guochang_center_image;
      ImageView guochangCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (guochangCenterImage == null) {
        break missingId;
      }

      id = R.id.guochang_center_layout;
      ConstraintLayout guochangCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (guochangCenterLayout == null) {
        break missingId;
      }

      id = R.id.guochang_center_title;
      TextView guochangCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (guochangCenterTitle == null) {
        break missingId;
      }

      id = R.id.homework_center_image;
      ImageView homeworkCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCenterImage == null) {
        break missingId;
      }

      id = R.id.homework_layout;
      ConstraintLayout homeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkLayout == null) {
        break missingId;
      }

      id = R.id.homework_line;
      ShadowLayout homeworkLine = ViewBindings.findChildViewById(rootView, id);
      if (homeworkLine == null) {
        break missingId;
      }

      id = R.id.image_identify_circle;
      ImageFilterView imageIdentifyCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageIdentifyCircle == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.img_identify;
      ImageFilterView imgIdentify = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentify == null) {
        break missingId;
      }

      id = R.id.img_identpic_person;
      ImageFilterView imgIdentpicPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentpicPerson == null) {
        break missingId;
      }

      id = R.id.input_image;
      TextView inputImage = ViewBindings.findChildViewById(rootView, id);
      if (inputImage == null) {
        break missingId;
      }

      id = R.id.input_image_normal;
      TextView inputImageNormal = ViewBindings.findChildViewById(rootView, id);
      if (inputImageNormal == null) {
        break missingId;
      }

      id = R.id.input_images;
      ImageFilterView inputImages = ViewBindings.findChildViewById(rootView, id);
      if (inputImages == null) {
        break missingId;
      }

      // The id here is input_images_gourp, so the layout has to use that exact spelling.
      id = R.id.input_images_gourp;
      Group inputImagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputImagesGroup == null) {
        break missingId;
      }

      id = R.id.input_images_view;
      View inputImagesView = ViewBindings.findChildViewById(rootView, id);
      if (inputImagesView == null) {
        break missingId;
      }

      id = R.id.iv_import;
      // Found like any other view; no animation is loaded, started or stopped during binding.
      LottieAnimationView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.license_focus_mode_back;
      TextView licenseFocusModeBack = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeBack == null) {
        break missingId;
      }

      id = R.id.license_focus_mode_des;
      TextView licenseFocusModeDes = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeDes == null) {
        break missingId;
      }

      id = R.id.license_focus_mode_group;
      Group licenseFocusModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeGroup == null) {
        break missingId;
      }

      id = R.id.license_focus_mode_image;
      AppCompatImageView licenseFocusModeImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeImage == null) {
        break missingId;
      }

      id = R.id.license_focus_mode_input_image;
      TextView licenseFocusModeInputImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeInputImage == null) {
        break missingId;
      }

      id = R.id.license_focus_mode_retake;
      TextView licenseFocusModeRetake = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeRetake == null) {
        break missingId;
      }

      id = R.id.license_focus_mode_title;
      TextView licenseFocusModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenseFocusModeTitle == null) {
        break missingId;
      }

      id = R.id.license_layout;
      ConstraintLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.license_layout_bottom_view;
      View licenseLayoutBottomView = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayoutBottomView == null) {
        break missingId;
      }

      id = R.id.license_layout_des;
      TextView licenseLayoutDes = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayoutDes == null) {
        break missingId;
      }

      id = R.id.license_layout_image;
      ImageView licenseLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayoutImage == null) {
        break missingId;
      }

      id = R.id.license_layout_video;
      VideoView licenseLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayoutVideo == null) {
        break missingId;
      }

      id = R.id.license_layout_video_image;
      ConstraintLayout licenseLayoutVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayoutVideoImage == null) {
        break missingId;
      }

      id = R.id.license_recyclerView;
      RecyclerView licenseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (licenseRecyclerView == null) {
        break missingId;
      }

      id = R.id.license_restart;
      TextView licenseRestart = ViewBindings.findChildViewById(rootView, id);
      if (licenseRestart == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.multipe;
      TextView multipe = ViewBindings.findChildViewById(rootView, id);
      if (multipe == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.previewView;
      View previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.recyclerView_bg;
      View recyclerViewBg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBg == null) {
        break missingId;
      }

      id = R.id.recyclerView_ident_takepic;
      RecyclerView recyclerViewIdentTakepic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIdentTakepic == null) {
        break missingId;
      }

      id = R.id.setting_window;
      // Fetched as a plain View because it is only handed to the nested binding below and never
      // stored as a View.
      View settingWindow = ViewBindings.findChildViewById(rootView, id);
      if (settingWindow == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception it throws is not caught here and
      // leaves this method, ahead of the remaining lookups further down the list.
      ConfigWindowLayoutBinding binding_settingWindow = ConfigWindowLayoutBinding.bind(settingWindow);

      id = R.id.shili_recycler;
      XRecyclerView shiliRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shiliRecycler == null) {
        break missingId;
      }

      id = R.id.signle;
      TextView signle = ViewBindings.findChildViewById(rootView, id);
      if (signle == null) {
        break missingId;
      }

      id = R.id.signle_mutilpe;
      View signleMutilpe = ViewBindings.findChildViewById(rootView, id);
      if (signleMutilpe == null) {
        break missingId;
      }

      // The id here is signle_or_multipe_gourp, which differs from the field name
      // signleOrMultipeGroup.
      id = R.id.signle_or_multipe_gourp;
      Group signleOrMultipeGroup = ViewBindings.findChildViewById(rootView, id);
      if (signleOrMultipeGroup == null) {
        break missingId;
      }

      id = R.id.start_immediately;
      TextView startImmediately = ViewBindings.findChildViewById(rootView, id);
      if (startImmediately == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.take_photo_2;
      AppCompatImageView takePhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto2 == null) {
        break missingId;
      }

      id = R.id.take_photo_3;
      AppCompatImageView takePhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto3 == null) {
        break missingId;
      }

      id = R.id.take_photo_view;
      View takePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoView == null) {
        break missingId;
      }

      id = R.id.txt_identify;
      AppCompatTextView txtIdentify = ViewBindings.findChildViewById(rootView, id);
      if (txtIdentify == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.view_pager2_ident;
      ViewPager2 viewPager2Ident = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Ident == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and rootContainer passes the same object a
      // second time. binding_settingWindow fills the settingWindow slot, so that field receives
      // the nested binding rather than the raw view.
      return new FragmentCameraBinding((ConstraintLayout) rootView, allFunction, animationImage,
          bending, bottomView, btnIdentTakepic, cameraGuideView, cameraSwitch, cameraTips,
          cameraTipsClose, cameraTipsGroup, consCountImport, consGuide, constraintIdentTakepic,
          constraintIdentifyCategory, countText, countText2, deMoirePatten, firstUseGroup,
          firstUseImage, firstUseModeBack, flashLight, rootContainer, gridLineView,
          guochangCenterImage, guochangCenterLayout, guochangCenterTitle, homeworkCenterImage,
          homeworkLayout, homeworkLine, imageIdentifyCircle, imageNum, imgIdentify,
          imgIdentpicPerson, inputImage, inputImageNormal, inputImages, inputImagesGroup,
          inputImagesView, ivImport, licenseFocusModeBack, licenseFocusModeDes,
          licenseFocusModeGroup, licenseFocusModeImage, licenseFocusModeInputImage,
          licenseFocusModeRetake, licenseFocusModeTitle, licenseLayout, licenseLayoutBottomView,
          licenseLayoutDes, licenseLayoutImage, licenseLayoutVideo, licenseLayoutVideoImage,
          licenseRecyclerView, licenseRestart, moreText, multipe, nextStep, previewView,
          recyclerViewBg, recyclerViewIdentTakepic, binding_settingWindow, shiliRecycler, signle,
          signleMutilpe, signleOrMultipeGroup, startImmediately, takePhoto, takePhoto2, takePhoto3,
          takePhotoView, txtIdentify, viewPager2Ident);
    }
    // Reached only through a break out of the block above. getResourceName turns the integer id
    // into a readable name of the form package:type/entry, so a missing bending view gives a name
    // ending in id/bending.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing required view. Neither inflate overload catches it, so it reaches
    // whoever asked for the binding, and no half-filled instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
