package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;

/**
 * Stand-in for the ByteDance (Pangle/GroMore) ad SDK entry (not the SDK's code; the ad service is
 * not rebuilt). Init and start succeed; no ad is ever served: every load reports "no ad" to its
 * listener, so the app's no-ad path runs.
 */
public final class TTAdSdk {

    private static TTAdConfig config;
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static final IMediationManager MEDIATION_MANAGER =
            (activity, requests, parallelCount, requestInterval) -> {
                // with no ad to fetch, a preload caches nothing
            };

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Reports on the main thread, as the SDK does: success once init has run, else a failure. */
    public static void start(Callback callback) {
        boolean initialized = config != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialized) {
                callback.success();
            } else {
                callback.fail(4000, "TTAdSdk.init has not been called");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static IMediationManager getMediationManager() {
        return MEDIATION_MANAGER;
    }
}
