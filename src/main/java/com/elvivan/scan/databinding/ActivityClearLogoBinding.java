package com.elvivan.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.scan.R;
import com.lihang.ShadowLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import me.charity.core.frame.XNestedScrollView;

public final class ActivityClearLogoBinding implements ViewBinding {
  /**
   * The layout's root view; bind passes the same object here and into scrollView, so both fields
   * point at one view.
   */
  @NonNull
  public final XNestedScrollView root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageFilterView btnCover;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Filled from the view with ID gsyVideoPlayer, so the field name and the layout ID differ; the
   * same holds for editText (eTxt) and txtVideoTitle (txt_video_tile).
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final ImageFilterView imgTop;

  @NonNull
  public final Layer layerResult;

  @NonNull
  public final Layer layerTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by ID: it is the root view cast to its scroll view type.
   */
  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowLayoutVideo;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtCopyClear;

  @NonNull
  public final AppCompatTextView txtCopyTitle;

  @NonNull
  public final AppCompatTextView txtStart;

  @NonNull
  public final AppCompatTextView txtVideoTitle;

  @NonNull
  public final View viewBottom;

  public ActivityClearLogoBinding(@NonNull XNestedScrollView root, @NonNull Barrier barrier,
      @NonNull ImageFilterView btnCover, @NonNull AppCompatTextView btnSave,
      @NonNull AppCompatEditText editText, @NonNull StandardGSYVideoPlayer videoPlayer,
      @NonNull ImageFilterView imgTop, @NonNull Layer layerResult, @NonNull Layer layerTitleLayout,
      @NonNull RecyclerView recyclerView, @NonNull XNestedScrollView scrollView,
      @NonNull ShadowLayout shadowLayoutVideo, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtCopyClear,
      @NonNull AppCompatTextView txtCopyTitle, @NonNull AppCompatTextView txtStart,
      @NonNull AppCompatTextView txtVideoTitle, @NonNull View viewBottom) {
    this.root = root;
    this.barrier = barrier;
    this.btnCover = btnCover;
    this.btnSave = btnSave;
    this.editText = editText;
    this.videoPlayer = videoPlayer;
    this.imgTop = imgTop;
    this.layerResult = layerResult;
    this.layerTitleLayout = layerTitleLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shadowLayoutVideo = shadowLayoutVideo;
    this.tvOk = tvOk;
    this.txtContent = txtContent;
    this.txtCopyClear = txtCopyClear;
    this.txtCopyTitle = txtCopyTitle;
    this.txtStart = txtStart;
    this.txtVideoTitle = txtVideoTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public XNestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityClearLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build matching
    // layout params, and attaching happens by hand next, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clear_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearLogoBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // still holds the ID that failed. For example, if btn_save is missing, barrier and btn_cover
    // are found first and the exception names btn_save.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_cover;
      ImageFilterView btnCover = ViewBindings.findChildViewById(rootView, id);
      if (btnCover == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.eTxt;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.gsyVideoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageFilterView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.layer_result;
      Layer layerResult = ViewBindings.findChildViewById(rootView, id);
      if (layerResult == null) {
        break missingId;
      }

      id = R.id.layer_title_layout;
      Layer layerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerTitleLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast of the root comes before the remaining lookups, so a root of another type fails
      // here with a ClassCastException rather than the missing-view exception.
      XNestedScrollView scrollView = (XNestedScrollView) rootView;

      id = R.id.shadowLayout_video;
      ShadowLayout shadowLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_copy_clear;
      AppCompatTextView txtCopyClear = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyClear == null) {
        break missingId;
      }

      id = R.id.txt_copy_title;
      AppCompatTextView txtCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyTitle == null) {
        break missingId;
      }

      id = R.id.txt_start;
      AppCompatTextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txt_video_tile;
      AppCompatTextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // A plain View is enough here, so any view type with this ID satisfies the lookup.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is passed twice, as root and as scrollView, in the constructor's parameter order.
      // Swapping two arguments of the same type, such as any of the seven text views, would
      // compile but bind the wrong views.
      return new ActivityClearLogoBinding((XNestedScrollView) rootView, barrier, btnCover, btnSave,
          editText, videoPlayer, imgTop, layerResult, layerTitleLayout, recyclerView,
          scrollView, shadowLayoutVideo, tvOk, txtContent, txtCopyClear, txtCopyTitle, txtStart,
          txtVideoTitle, viewBottom);
    }
    // Reached only by a break: getResourceName turns the numeric ID into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
