/*
 * The screen starts with the video group hidden; the next button sends the trimmed link to the
 * presenter, and its answer arrives in showParsedLink, which stores the address in videoUrl,
 * reveals the group and starts playback. Saving works only once videoUrl is set, downloading to a
 * time-stamped file before copying it into the gallery. The player is paused in onPause and
 * released in onDestroy.
 */
package com.elvivan.scan.toolbox.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvivan.scan.databinding.ActivityToolsRemoveLogoBinding;

import app.bean.ParsedLinkBean;
import app.contract.ParseLinkContract;
import app.helper.GalleryMediaSaver;
import app.http.ApiClient;
import app.presenter.LinkParsePresenter;
import app.settings.FileStorage;
import lifecycle.LifecycleProvider;

/**
 * Takes a shared video link, has the server find the video behind it without the logo, plays it,
 * and saves it to the gallery.
 */
@Route(path = "/tools/ToolsRemoveLogoActivity")
@Keep
public class ToolsRemoveLogoActivity extends Hilt_ToolsRemoveLogoActivity<ActivityToolsRemoveLogoBinding, ParseLinkContract.View, LinkParsePresenter> implements ParseLinkContract.View {

    /** The parsed video's address; null until the server has answered. */
    public String videoUrl;

    @Override
    public boolean shouldShowTitleBar() {
        // Inverts the base class's answer, so this screen shows a title bar exactly when the base
        // default would not.
        return !super.shouldShowTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The video group stays hidden until showParsedLink makes it visible.
        getBinding().groupVideo.setVisibility(View.GONE);
        setClickListeners(getBinding().ivBack, getBinding().tvNext, getBinding().tvSave);
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        if (view.getId() == com.elvivan.scan.R.id.iv_back) {
            finish();
        } else if (view.getId() == com.elvivan.scan.R.id.tv_next) {
            KeyboardUtils.hideSoftInput(this);
            // Trimmed so spaces pasted around the link never reach the presenter.
            getPresenter().parseLink(getBinding().etUrl.getText().toString().trim());
        } else if (view.getId() == com.elvivan.scan.R.id.tv_save && !TextUtils.isEmpty(videoUrl)) {
            saveVideo();
        }
    }

    @Override
    public void showParsedLink(@NonNull ParsedLinkBean parsedLink) {
        videoUrl = parsedLink.getPath();
        getBinding().groupVideo.setVisibility(View.VISIBLE);
        getBinding().gsyVideoPlayer.setUp(videoUrl, true, "");
        getBinding().gsyVideoPlayer.startPlayLogic();
    }

    private void saveVideo() {
        showLoading("请稍后");
        // The file name is the current time in milliseconds appended straight after the video
        // directory string, with no separator added; a time of 1234 gives that directory followed
        // by 1234.mp4.
        String path = FileStorage.getVideoDir() + System.currentTimeMillis() + ".mp4";
        ApiClient.download(videoUrl).asDownload(path)
                .to(LifecycleProvider.bindLifecycle(this))
                .subscribe(saved -> {
                    // Both outcomes dismiss the loading dialog first; on success the toast depends
                    // on whether the gallery copy returned true.
                    dismissLoading();
                    ToastUtils.showShort(GalleryMediaSaver.saveVideoToGallery(this, saved) ? "保存成功" : "保存失败");
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.showShort("保存失败");
                });
    }

    @Override
    public void onPause() {
        // Pauses playback before the base onPause runs.
        getBinding().gsyVideoPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base class tears the activity down.
        getBinding().gsyVideoPlayer.release();
        super.onDestroy();
    }
}
