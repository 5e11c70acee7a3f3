/*
 * Plays a guide video in a bottom popup that has a close button. onCreate binds the content and
 * gives the video view a new looping player, and setVideoData then starts playback of a URL.
 * Binding is null until onCreate, so setVideoData depends on the content having been created
 * first.
 */
package com.elvivan.ar.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvivan.ar.R;
import com.elvivan.ar.databinding.XpopupGuideStepVideoBinding;
import com.lxj.xpopup.core.BottomPopupView;

import com.elvivan.module.common.widget.video.VideoPlayerListener;

public class GuideStepVideoXpopup extends BottomPopupView {

    public XpopupGuideStepVideoBinding binding;

    public GuideStepVideoXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_guide_step_video;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupGuideStepVideoBinding.bind(getPopupImplView());
        // Each creation of the content builds a new player and hands it to the video view.
        VideoPlayerListener vodPlayer = new VideoPlayerListener(binding.getRoot().getContext());
        binding.videoPlayer.setTXVodPlayer(vodPlayer);
        binding.videoPlayer.setLoop(true);
        binding.videoPlayer.setRenderMode(1);
        // The close button only dismisses the popup.
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void setVideoData(String url) {
        // Hands the URL unchanged to the video view, which plays it with the player attached in
        // onCreate.
        binding.videoPlayer.playVideo(url);
    }}
