package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for the ad SDK's mediation manager (not the SDK's code): ad preloading.
 */
public interface IMediationManager {
    void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int parallelCount, int requestInterval);
}
