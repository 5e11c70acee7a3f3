// Stand-in for LiteAV's TXLiveBase (com.tencent.rtmp): the SDK's set-up. No licence server can be reached here,
// so a licence is always refused and the SDK's players stay locked.
package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

public final class TXLiveBase {
    /** The result onLicenceLoaded reports: the licence could not be verified. */
    public static final int LICENCE_REFUSED = -1;
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;
    private static int logLevel;

    public Context applicationContext;
    private boolean licenceRefused;

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        applicationContext = context.getApplicationContext();
        licenceRefused = true;
        if (listener != null) {
            listener.onLicenceLoaded(LICENCE_REFUSED, "licence refused: " + url);
        }
    }

    public static void setListener(TXLiveBaseListener baseListener) {
        listener = baseListener;
        if (INSTANCE.licenceRefused && listener != null) {
            listener.onLicenceLoaded(LICENCE_REFUSED, "licence refused");
        }
    }

    /** 0 logs everything, 6 nothing. */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    static void log(String message) {
        if (logLevel < 6) {
            Log.i("TXLiveBase", message);
        }
    }
}
