/*
 * Drives a GSY video player for one activity. The constructor hides the player's stock buttons and
 * prepares a cover image and a disabled orientation helper. playVideo configures and starts
 * looping playback, and lifecycle events pause, resume and release the player once the helper is
 * registered as a lifecycle observer. The started and paused flags link these paths: configuration
 * changes reach the player only after preparation and while not paused. The activity must forward
 * onConfigurationChanged and onBackPressed itself.
 */
package com.elvivan.module.common.util;

import imageloader.ImageLoader;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import videooption.VideoOptionBuilder;

import videocallback.VideoCallback;

/**
 * <p>描述：GYS视频助手</p>
 * 1.全屏自动化处理<br>
 * 2.声明周期管理(onResume、onPause、onDestroy)<br>
 */
public class GSYVideoHelper implements LifecycleObserver {

    public Activity activity;
    public GSYBaseVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;
    public ImageView coverImage;
    /**
     * Set by onPause and cleared by onResume; read only by onConfigurationChanged.
     */
    public boolean paused;
    /**
     * Turns true in onPrepared and is never reset in this class.
     */
    public boolean started;

    public GSYVideoHelper(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        orientationUtils = new OrientationUtils(activity, videoPlayer);
        // Kept off so that rotation does nothing until the video has been prepared.
        orientationUtils.setEnable(false);
        coverImage = new ImageView(activity);
        coverImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getStartButton().setVisibility(View.GONE);
    }

    /**
     * 播放视频
     *
     * @param imgUrl   封面地址
     * @param videoUrl 视频地址
     * @param videoNo  视频编号
     */
    public void playVideo(String imgUrl, String videoUrl, String videoNo) {
        // A blank cover address only skips loading the image; a blank video address shows a toast
        // and returns before the player is configured or started.
        if (!TextUtils.isEmpty(imgUrl)) ImageLoader.with(activity).load(imgUrl).into(coverImage);
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort("视频路径错误");
            return;
        }
        // The cover image becomes the thumbnail and the video number the title; looping and
        // caching while playing are on, while auto rotation and touch gestures are off.
        new VideoOptionBuilder().setThumbImageView(coverImage)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(videoNo)
                .setDismissControlTime(100)
                .setIsTouchWiget(false)
                .setLooping(true)
                .setVideoAllCallBack(new VideoCallback() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Enables orientation tracking only after preparation; started then allows
                        // configuration changes.
                        getOrientationUtils(GSYVideoHelper.this).setEnable(true);
                        started = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (getOrientationUtils(GSYVideoHelper.this) != null)
                            getOrientationUtils(GSYVideoHelper.this).backToProtVideo();
                    }
                }).setLockClickListener((view, lock) -> GSYVideoHelper.this.updateOrientationEnable(view, lock)).build(videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(v -> GSYVideoHelper.this.onFullscreenClick(v));
        videoPlayer.startPlayLogic();//自动播放
    }

    /**
     * Static accessor that the anonymous playback callback uses to reach this helper's orientation
     * helper.
     */
    public static OrientationUtils getOrientationUtils(GSYVideoHelper gsyVideoHelper) {
        return gsyVideoHelper.orientationUtils;
    }

    /**
     * Called through the lock listener set in playVideo: locking the screen turns orientation
     * tracking off, and unlocking turns it back on.
     */
    private void updateOrientationEnable(View v, boolean lock) {
        if (orientationUtils != null) orientationUtils.setEnable(!lock);
    }

    private void onFullscreenClick(View view) {
        // Lets the orientation helper switch orientation for the click before the player enters
        // window fullscreen.
        orientationUtils.resolveByClick();
        videoPlayer.startWindowFullscreen(activity, true, true);
    }

    /**
     * 处理activity横竖屏切换的时候的回调
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation changes are ignored before preparation and while the activity is paused.
        if (started && !paused && videoPlayer != null)
            videoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, true, true);
    }

    /**
     * 播放返回键逻辑
     */
    public boolean onBackPressed() {
        if (orientationUtils != null) orientationUtils.backToProtVideo();
        // The manager reports whether it left window fullscreen; the negation returns true,
        // telling the caller to handle back normally, only when the player was not fullscreen.
        return !com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(activity);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        LogUtils.i("ON_RESUME");
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().onVideoResume(false);
            paused = false;
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        LogUtils.i("ON_PAUSE");
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().onVideoPause();
            paused = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.i("ON_DESTROY");
        // Release the player and the orientation listener.
        if (videoPlayer != null) {
            // Releases whichever player is current, which may be the fullscreen one rather than
            // the embedded view; the orientation listener is released afterwards.
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) orientationUtils.releaseListener();
    }
}
