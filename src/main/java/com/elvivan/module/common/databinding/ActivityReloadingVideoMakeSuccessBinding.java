/*
 * Binds the activity_reloading_video_make_success layout and gives typed access to a module
 * VideoView, a watermark image, a plain mask View, a ConstraintLayout named menuLayout, three
 * LinearLayoutCompat rows, two text views and the image named pageFinish. inflate creates the tree
 * and hands the root to bind. bind resolves ten children by ID in a fixed order before
 * constructing the binding. A missing child stops bind at the first failure and raises
 * NullPointerException carrying its resource name, so no partly filled binding is returned.
 */
package com.elvivan.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivan.module.common.R;
import com.elvivan.module.common.widget.video.VideoView;

public final class ActivityReloadingVideoMakeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup for mask_view accepts whatever widget the layout declares
   * under that ID.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final AppCompatImageView pageFinish;

  @NonNull
  public final AppCompatTextView remakeCallShow;

  @NonNull
  public final AppCompatTextView remakeWallPager;

  @NonNull
  public final LinearLayoutCompat saveVideo;

  @NonNull
  public final LinearLayoutCompat setCallShow;

  @NonNull
  public final LinearLayoutCompat setWallPager;

  /**
   * The module's own VideoView from com.elvivan.module.common.widget.video, not the platform
   * android.widget.VideoView.
   */
  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final AppCompatImageView videoWatermark;

  public ActivityReloadingVideoMakeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View maskView, @NonNull ConstraintLayout menuLayout,
      @NonNull AppCompatImageView pageFinish, @NonNull AppCompatTextView remakeCallShow,
      @NonNull AppCompatTextView remakeWallPager, @NonNull LinearLayoutCompat saveVideo,
      @NonNull LinearLayoutCompat setCallShow, @NonNull LinearLayoutCompat setWallPager,
      @NonNull VideoView videoPlayer, @NonNull AppCompatImageView videoWatermark) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.menuLayout = menuLayout;
    this.pageFinish = pageFinish;
    this.remakeCallShow = remakeCallShow;
    this.remakeWallPager = remakeWallPager;
    this.saveVideo = saveVideo;
    this.setCallShow = setCallShow;
    this.setWallPager = setWallPager;
    this.videoPlayer = videoPlayer;
    this.videoWatermark = videoWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadingVideoMakeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadingVideoMakeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and passed to bind.
    // Attaching is done by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reloading_video_make_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadingVideoMakeSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The ten lookups run in declaration order, from mask_view to video_watermark, and each
    // assigns id first. For example, if set_call_show and video_player are both absent, the first
    // five lookups succeed. The break then fires at set_call_show, and only that ID appears in the
    // message.
    missingId: {
      id = R.id.mask_view;
      // With the type argument inferred as View, findChildViewById does no narrowing cast for this
      // child.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.page_finish;
      AppCompatImageView pageFinish = ViewBindings.findChildViewById(rootView, id);
      if (pageFinish == null) {
        break missingId;
      }

      id = R.id.remake_call_show;
      AppCompatTextView remakeCallShow = ViewBindings.findChildViewById(rootView, id);
      if (remakeCallShow == null) {
        break missingId;
      }

      id = R.id.remake_wall_pager;
      AppCompatTextView remakeWallPager = ViewBindings.findChildViewById(rootView, id);
      if (remakeWallPager == null) {
        break missingId;
      }

      id = R.id.save_video;
      LinearLayoutCompat saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.set_call_show;
      LinearLayoutCompat setCallShow = ViewBindings.findChildViewById(rootView, id);
      if (setCallShow == null) {
        break missingId;
      }

      id = R.id.set_wall_pager;
      LinearLayoutCompat setWallPager = ViewBindings.findChildViewById(rootView, id);
      if (setWallPager == null) {
        break missingId;
      }

      id = R.id.video_player;
      // This typed assignment throws ClassCastException if the view with ID video_player is not
      // the module's VideoView.
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_watermark;
      AppCompatImageView videoWatermark = ViewBindings.findChildViewById(rootView, id);
      if (videoWatermark == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The cast requires a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new ActivityReloadingVideoMakeSuccessBinding((ConstraintLayout) rootView, maskView,
          menuLayout, pageFinish, remakeCallShow, remakeWallPager, saveVideo, setCallShow,
          setWallPager, videoPlayer, videoWatermark);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
