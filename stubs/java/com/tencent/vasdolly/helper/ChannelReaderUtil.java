package com.tencent.vasdolly.helper;

import android.content.Context;

/**
 * Stand-in for VasDolly's channel reader (not the library's code). VasDolly writes a channel
 * into the APK when it is packaged per channel; this build packages no channel, so there is none
 * to read and the app falls back to its own channel file or "default".
 */
public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
