// Stand-in for LiteAV's ContextUtils (com.tencent.liteav.base): the application context the SDK was set up with.
package com.tencent.liteav.base;

import android.content.Context;

import com.tencent.rtmp.TXLiveBase;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getApplicationContext() {
        return TXLiveBase.getInstance().applicationContext;
    }
}
