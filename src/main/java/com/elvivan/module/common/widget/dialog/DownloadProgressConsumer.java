/*
 * Called on each progress event from the RxHttp download stream, it shows the popup's progress bar
 * in place of its text label and sets the bar to the reported progress.
 */
package com.elvivan.module.common.widget.dialog;

import rxhttp.wrapper.entity.Progress;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

public class DownloadProgressConsumer implements Consumer<Progress> {
    public final DownloadArcoreApkXPopup popup;

    public DownloadProgressConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(Progress downloadProgress) throws Throwable {
        DownloadArcoreApkXPopup.getBinding(popup).updateProgress.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the label's space in the layout, unlike GONE.
        DownloadArcoreApkXPopup.getBinding(popup).downloadText.setVisibility(View.INVISIBLE);
        DownloadArcoreApkXPopup.getBinding(popup).updateProgress.setProgress(downloadProgress.getProgress());
    }
}
