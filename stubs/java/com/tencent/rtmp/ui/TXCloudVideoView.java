// Stand-in for LiteAV's TXCloudVideoView (com.tencent.rtmp.ui): the view a player draws into; it stays black while
// the player is locked.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Frees the view's drawing: it no longer shows a player. */
    public void onDestroy() {
        removeAllViews();
    }
}
