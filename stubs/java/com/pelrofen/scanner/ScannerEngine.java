package com.pelrofen.scanner;

import android.content.Context;

/**
 * Stand-in for the scanner SDK's native engine (not the vendor's code; the native engine cannot
 * load on this host and sits behind the vendor's online licence). The licence check always
 * refuses: no key, date or setting passes it.
 */
public final class ScannerEngine {

    /** The engine's "app key error" answer. */
    public static final int KEY_REFUSED = -1;

    private ScannerEngine() {
    }

    public static int InitEngine(Context context, String appKey, String deviceId) {
        return KEY_REFUSED;
    }

    public static String GetVersion() {
        return ScannerSDK.VERSION;
    }

    /** An unlicensed engine signs nothing. */
    public static String GenerateSignature(Context context, String deviceId, String appKey) {
        return null;
    }
}
