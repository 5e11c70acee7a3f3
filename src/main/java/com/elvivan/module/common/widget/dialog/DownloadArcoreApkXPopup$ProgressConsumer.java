/*
 * Progress handler for the APK download. On each update it hides the download button, shows the
 * progress bar and sets the bar to the reported progress value.
 */
package com.elvivan.module.common.widget.dialog;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.wrapper.entity.Progress;

/**
 * 进度变化消费者
 */
public class DownloadArcoreApkXPopup$ProgressConsumer implements Consumer<Progress> {

    public final DownloadArcoreApkXPopup popup;

    public DownloadArcoreApkXPopup$ProgressConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(Progress downloadProgress) throws Throwable {
        DownloadArcoreApkXPopup.getBinding(popup).updateProgress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space reserved in the layout while the bar
        // is shown.
        DownloadArcoreApkXPopup.getBinding(popup).downloadText.setVisibility(View.INVISIBLE);
        DownloadArcoreApkXPopup.getBinding(popup).updateProgress.setProgress(downloadProgress.getProgress());
    }
}
