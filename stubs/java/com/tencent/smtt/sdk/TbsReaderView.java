package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for Tencent TBS's document reader view, a vendor rendering engine that is not rebuilt:
 * the view shows nothing, and preOpen answers that no reader engine can open the file, so the
 * screen takes its own "could not load" path.
 */
public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final ReaderCallback callback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** Whether the reader engine can open files of this extension; none is installed here. */
    public boolean preOpen(String fileExtension, boolean download) {
        return false;
    }

    public void openFile(Bundle params) {
        throw new IllegalStateException("no TBS reader engine: preOpen answered false");
    }

    public void onStop() {
    }
}
