package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush SDK (not the SDK's code; the push service is not rebuilt). The device is
 * never registered with a push service, so no alias is set and no message arrives.
 */
public final class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
        Log.w("JPush", "no push service to register " + context.getPackageName() + " with");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.w("JPush", "not registered with a push service; alias " + alias + " (sequence " + sequence + ") not set");
    }
}
