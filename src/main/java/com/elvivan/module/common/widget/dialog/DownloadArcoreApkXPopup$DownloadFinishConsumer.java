/*
 * Success handler for the APK download. It receives the saved file path and, if the file reads as
 * an APK, starts installation, tells the listener and closes the popup.
 */
package com.elvivan.module.common.widget.dialog;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

/**
 * 下载完成消费者
 */
public class DownloadArcoreApkXPopup$DownloadFinishConsumer implements Consumer<String> {

    public final DownloadArcoreApkXPopup popup;

    public DownloadArcoreApkXPopup$DownloadFinishConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(String filePath) throws Throwable {
        // A null package info means the file cannot be parsed as an APK. That case takes the same
        // toast-and-dismiss path as a failed download, with no install and no listener call.
        if (AppUtils.getApkInfo(new File(filePath)) == null) {
            DownloadArcoreApkXPopup.handleDownloadError(popup);
        } else {
            AppUtils.installApp(filePath);
            if (DownloadArcoreApkXPopup.getListener(popup) != null) {
                DownloadArcoreApkXPopup.getListener(popup).onDownloaded();
            }
            popup.dismiss();
        }
    }
}
