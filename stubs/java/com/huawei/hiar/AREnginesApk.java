package com.huawei.hiar;

import android.content.Context;

/**
 * Stand-in for HUAWEI AR Engine's service check (not the SDK's code; the AR Engine service is a
 * device component that is not rebuilt). No AR Engine service runs on this host, so the app takes
 * its ARCore path.
 */
public final class AREnginesApk {

    private AREnginesApk() {
    }

    public static boolean isAREngineApkReady(Context context) {
        return false;
    }
}
