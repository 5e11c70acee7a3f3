/*
 * Error handler for the APK download stream. Any throwable, whatever its type, only sends the
 * popup down its shared failure path, which shows a toast and dismisses.
 */
package com.elvivan.module.common.widget.dialog;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 错误处理消费者
 */
public class DownloadArcoreApkXPopup$ErrorConsumer implements Consumer<Throwable> {

    public final DownloadArcoreApkXPopup popup;

    public DownloadArcoreApkXPopup$ErrorConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        DownloadArcoreApkXPopup.handleDownloadError(popup);
    }
}
