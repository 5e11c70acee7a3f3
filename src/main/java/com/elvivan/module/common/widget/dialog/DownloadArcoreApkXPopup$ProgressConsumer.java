package com.elvivan.module.common.widget.dialog;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

import download.DownloadProgress;

/**
 * 进度变化消费者
 */
public class DownloadArcoreApkXPopup$ProgressConsumer implements Consumer<DownloadProgress> {

    public final DownloadArcoreApkXPopup popup;

    public DownloadArcoreApkXPopup$ProgressConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(DownloadProgress downloadProgress) throws Throwable {
        DownloadArcoreApkXPopup.getBinding(popup).progressBar.setVisibility(View.VISIBLE);
        DownloadArcoreApkXPopup.getBinding(popup).downloadButton.setVisibility(View.INVISIBLE);
        DownloadArcoreApkXPopup.getBinding(popup).progressBar.setProgress(downloadProgress.getProgress());
    }
}
