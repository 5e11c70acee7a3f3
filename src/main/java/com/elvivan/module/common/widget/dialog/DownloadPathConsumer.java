package com.elvivan.module.common.widget.dialog;

import com.blankj.utilcode.util.IiilIliiliiI1ilI_2;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public class DownloadPathConsumer implements Consumer<String> {
    public final DownloadArcoreApkXPopup popup;

    public DownloadPathConsumer(DownloadArcoreApkXPopup popup) {
        this.popup = popup;
    }

    @Override
    public void accept(String s) throws Throwable {
        if (IiilIliiliiI1ilI_2.IiilIliiliiI1ilI(new File(s)) != null) {
            IiilIliiliiI1ilI_2.liIllll1i1lI(s);
            DownloadArcoreApkXPopup.getListener(popup).onInstalled();
            popup.iiili1IIiI1();
        } else {
            DownloadArcoreApkXPopup.showDownloadError(popup);
        }
    }
}
