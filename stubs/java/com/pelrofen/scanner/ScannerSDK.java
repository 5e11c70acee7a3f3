package com.pelrofen.scanner;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the vendor's document scanner SDK (not the vendor's code; its native engine cannot
 * load on this host and sits behind an online licence). Initialising asks the engine, whose
 * licence check always refuses, so the app's "SDK init failed" path runs. Every image call
 * answers as an unlicensed engine does: nothing is decoded, detected, trimmed, enhanced or saved.
 */
public class ScannerSDK {

    static final String VERSION = "stand-in (unlicensed)";
    /** The answer of every image call of an unlicensed engine. */
    public static final int NOT_LICENSED = -1;

    private boolean initialized;

    /** 0 when the engine accepts the key; it never does. */
    public int initSDK(Context context, String appKey) {
        int code = ScannerEngine.InitEngine(context, appKey, "");
        initialized = code == 0;
        return code;
    }

    public String getSDKVersion() {
        return VERSION;
    }

    /** A thread context for the image calls, 0 when the engine is not initialised. */
    public int initThreadContext() {
        return initialized ? 1 : 0;
    }

    public void destroyContext(int threadContext) {
        initialized = initialized && threadContext != 1;
    }

    /** The handle of the decoded image, 0 when it cannot be decoded. */
    public int decodeImageS(String path) {
        return 0;
    }

    public int decodeImageSData(byte[] data) {
        return 0;
    }

    /** The four corners found, or null. */
    public int[] detectBorder(int threadContext, int imageHandle) {
        return null;
    }

    public int[] detectBorderYuv(int threadContext, byte[] yuv, int mode, int width, int height) {
        return null;
    }

    public boolean trimImage(int threadContext, int imageHandle, int[] bound, int mode) {
        return false;
    }

    public int rotateAndScaleImageS(int threadContext, int imageHandle, int rotation) {
        return NOT_LICENSED;
    }

    /** Leaves the bitmap as it was. */
    public int enhanceImage(int imageHandle, Bitmap bitmap, int mode) {
        return NOT_LICENSED;
    }

    public int saveImage(int imageHandle, String path, int quality) {
        return NOT_LICENSED;
    }

    public void releaseImage(int imageHandle) {
        // decodeImageS hands out no handles, so none is held
    }
}
