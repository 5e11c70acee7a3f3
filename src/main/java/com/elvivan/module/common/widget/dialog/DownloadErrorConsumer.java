/*
 * RxJava error callback for the ARCore APK download popup: any failure raised by the download
 * stream is passed to the popup's static error handler.
 */
package com.elvivan.module.common.widget.dialog;

import io.reactivex.rxjava3.functions.Consumer;

public class DownloadErrorConsumer implements Consumer<Throwable> {
    public final DownloadArcoreApkXPopup popup;

    public DownloadErrorConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        DownloadArcoreApkXPopup.handleDownloadError(popup);
    }
}
