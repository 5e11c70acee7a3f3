/*
 * Handles the file path emitted when the popup's download finishes: a file that parses as an APK
 * is installed, the listener notified and the popup dismissed, while anything else goes to the
 * error handler.
 */
package com.elvivan.module.common.widget.dialog;


import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import com.blankj.utilcode.util.AppUtils;

public class DownloadPathConsumer implements Consumer<String> {
    public final DownloadArcoreApkXPopup popup;

    public DownloadPathConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(String s) throws Throwable {
        if (AppUtils.getApkInfo(new File(s)) != null) {
            AppUtils.installApp(s);
            // The listener is optional, so a null one just skips notification.
            if (DownloadArcoreApkXPopup.getListener(popup) != null) {
                DownloadArcoreApkXPopup.getListener(popup).onDownloaded();
            }
            popup.dismiss();
        } else {
            DownloadArcoreApkXPopup.handleDownloadError(popup);
        }
    }
}
