/*
 * Binds the camera screen layout: a ConstraintLayout root holding a camera preview, guide and grid
 * overlays, several section containers, two visibility groups, image buttons, text labels, badge
 * views and a wheel view. inflate builds the tree from R.layout.main_activity_camera, adds it to a
 * parent only on request, and passes it to bind. bind finds all 27 children by id and builds the
 * binding only when each one is present. Otherwise it throws, naming the first missing id. The
 * final fields stay fixed for the binding's lifetime.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.CameraGuideView;
import com.elvivan.module.common.widget.GridLineView;
import com.elvivan.module.common.widget.WheelView;

import me.charity.core.frame.tablayout.widget.MsgView;

public final class MainActivityCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraGuideView cameraGuideView;

  @NonNull
  public final ConstraintLayout consBottom;

  @NonNull
  public final ConstraintLayout consCount;

  @NonNull
  public final ConstraintLayout consCountImport;

  @NonNull
  public final ConstraintLayout consGuide;

  @NonNull
  public final ConstraintLayout consOcrPage;

  @NonNull
  public final ConstraintLayout consTop;

  @NonNull
  public final GridLineView gridLineView;

  /**
   * A ConstraintLayout Group is a helper rather than a container: setting its visibility applies
   * to the views it references.
   */
  @NonNull
  public final Group mutipleGroup;

  @NonNull
  public final Group singleGroup;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView gridButton;

  /**
   * Unlike the other fields named as buttons, this one is a LottieAnimationView, so the lookup for
   * iv_import must find that class.
   */
  @NonNull
  public final LottieAnimationView importButton;

  @NonNull
  public final ImageView mutipleBackButton;

  @NonNull
  public final ImageView mutipleCaptureButton;

  @NonNull
  public final ImageView mutipleNextButton;

  @NonNull
  public final ImageView ocrImage;

  @NonNull
  public final ImageView startButton;

  /**
   * MsgView comes from the shared frame library and is used for three fields here: mutipleMsg,
   * ocrMutipleMsg and ocrSingleMsg.
   */
  @NonNull
  public final MsgView mutipleMsg;

  /**
   * CameraX PreviewView, the surface the camera preview is drawn on.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView countModelText;

  @NonNull
  public final TextView documentText;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final MsgView ocrMutipleMsg;

  @NonNull
  public final MsgView ocrSingleMsg;

  @NonNull
  public final WheelView wheelView;

  /**
   * The 28 parameters are positional and many share a type, such as the six ConstraintLayouts, the
   * two Groups, the eight ImageViews, the three TextViews and the three MsgViews. Reordering any
   * of them still compiles but binds the wrong views, so bind's argument list must follow this
   * order exactly.
   */
  public MainActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraGuideView cameraGuideView, @NonNull ConstraintLayout consBottom,
      @NonNull ConstraintLayout consCount, @NonNull ConstraintLayout consCountImport,
      @NonNull ConstraintLayout consGuide, @NonNull ConstraintLayout consOcrPage,
      @NonNull ConstraintLayout consTop, @NonNull GridLineView gridLineView,
      @NonNull Group mutipleGroup, @NonNull Group singleGroup, @NonNull ImageView closeButton,
      @NonNull ImageView flashButton, @NonNull ImageView gridButton,
      @NonNull LottieAnimationView importButton, @NonNull ImageView mutipleBackButton,
      @NonNull ImageView mutipleCaptureButton, @NonNull ImageView mutipleNextButton,
      @NonNull ImageView ocrImage, @NonNull ImageView startButton, @NonNull MsgView mutipleMsg,
      @NonNull PreviewView previewView, @NonNull TextView countModelText,
      @NonNull TextView documentText, @NonNull TextView imageText, @NonNull MsgView ocrMutipleMsg,
      @NonNull MsgView ocrSingleMsg, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cameraGuideView = cameraGuideView;
    this.consBottom = consBottom;
    this.consCount = consCount;
    this.consCountImport = consCountImport;
    this.consGuide = consGuide;
    this.consOcrPage = consOcrPage;
    this.consTop = consTop;
    this.gridLineView = gridLineView;
    this.mutipleGroup = mutipleGroup;
    this.singleGroup = singleGroup;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.gridButton = gridButton;
    this.importButton = importButton;
    this.mutipleBackButton = mutipleBackButton;
    this.mutipleCaptureButton = mutipleCaptureButton;
    this.mutipleNextButton = mutipleNextButton;
    this.ocrImage = ocrImage;
    this.startButton = startButton;
    this.mutipleMsg = mutipleMsg;
    this.previewView = previewView;
    this.countModelText = countModelText;
    this.documentText = documentText;
    this.imageText = imageText;
    this.ocrMutipleMsg = ocrMutipleMsg;
    this.ocrSingleMsg = ocrSingleMsg;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Callers pass this root to setContentView or add it to a container; the fields below are all
    // descendants of it.
    return rootView;
  }

  @NonNull
  public static MainActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root layout params fitted to
    // that parent. The add is then done by hand only when requested, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of resource entry name, from cameraGuideView through
    // wheelView, and each one stores its id before searching. A break therefore reports the
    // alphabetically first missing view: if both iv_flash and tv_image are absent, the exception
    // names iv_flash.
    missingId: {
      id = R.id.cameraGuideView;
      // findChildViewById searches rootView's descendants, not rootView itself, and a view of
      // another class under the same id throws ClassCastException here.
      CameraGuideView cameraGuideView = ViewBindings.findChildViewById(rootView, id);
      if (cameraGuideView == null) {
        break missingId;
      }

      id = R.id.cons_bottom;
      ConstraintLayout consBottom = ViewBindings.findChildViewById(rootView, id);
      if (consBottom == null) {
        break missingId;
      }

      id = R.id.cons_count;
      ConstraintLayout consCount = ViewBindings.findChildViewById(rootView, id);
      if (consCount == null) {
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

      id = R.id.cons_ocr_page;
      ConstraintLayout consOcrPage = ViewBindings.findChildViewById(rootView, id);
      if (consOcrPage == null) {
        break missingId;
      }

      id = R.id.cons_top;
      ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
      if (consTop == null) {
        break missingId;
      }

      id = R.id.gridLineView;
      GridLineView gridLineView = ViewBindings.findChildViewById(rootView, id);
      if (gridLineView == null) {
        break missingId;
      }

      // Field names do not follow the ids one to one: group_mutiple fills mutipleGroup, and the
      // iv_ ids below fill fields named as buttons or images.
      id = R.id.group_mutiple;
      Group mutipleGroup = ViewBindings.findChildViewById(rootView, id);
      if (mutipleGroup == null) {
        break missingId;
      }

      id = R.id.group_single;
      Group singleGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.iv_grid;
      ImageView gridButton = ViewBindings.findChildViewById(rootView, id);
      if (gridButton == null) {
        break missingId;
      }

      id = R.id.iv_import;
      LottieAnimationView importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.iv_mutiple_back;
      ImageView mutipleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mutipleBackButton == null) {
        break missingId;
      }

      id = R.id.iv_mutiple_capture;
      ImageView mutipleCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (mutipleCaptureButton == null) {
        break missingId;
      }

      id = R.id.iv_mutiple_next;
      ImageView mutipleNextButton = ViewBindings.findChildViewById(rootView, id);
      if (mutipleNextButton == null) {
        break missingId;
      }

      id = R.id.iv_ocr_image;
      ImageView ocrImage = ViewBindings.findChildViewById(rootView, id);
      if (ocrImage == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.msg_mutiple;
      MsgView mutipleMsg = ViewBindings.findChildViewById(rootView, id);
      if (mutipleMsg == null) {
        break missingId;
      }

      // The preview surface must exist in the layout; without it bind fails here even if every
      // other view is present.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_count_model;
      TextView countModelText = ViewBindings.findChildViewById(rootView, id);
      if (countModelText == null) {
        break missingId;
      }

      id = R.id.tv_document;
      TextView documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      // Although it shares the tv_ prefix with the TextView ids above, this id must resolve to a
      // MsgView, as must tv_ocr_single.
      id = R.id.tv_ocr_mutiple;
      MsgView ocrMutipleMsg = ViewBindings.findChildViewById(rootView, id);
      if (ocrMutipleMsg == null) {
        break missingId;
      }

      id = R.id.tv_ocr_single;
      MsgView ocrSingleMsg = ViewBindings.findChildViewById(rootView, id);
      if (ocrSingleMsg == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Only reached when all 27 lookups succeeded. The root must be a ConstraintLayout, and the
      // arguments must follow the constructor's parameter order.
      return new MainActivityCameraBinding((ConstraintLayout) rootView, cameraGuideView, consBottom,
          consCount, consCountImport, consGuide, consOcrPage, consTop, gridLineView, mutipleGroup,
          singleGroup, closeButton, flashButton, gridButton, importButton, mutipleBackButton,
          mutipleCaptureButton, mutipleNextButton, ocrImage, startButton, mutipleMsg, previewView,
          countModelText, documentText, imageText, ocrMutipleMsg, ocrSingleMsg, wheelView);
    }
    // getResourceName turns the int id left by the break into the resource's full name, so the
    // exception identifies which required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
