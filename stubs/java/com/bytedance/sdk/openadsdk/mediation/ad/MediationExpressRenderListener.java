package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Stand-in for the ad SDK's mediated render listener (not the SDK's code).
 */
public interface MediationExpressRenderListener extends TTNativeAd.ExpressRenderListener {

    void onRenderFail(View view, String msg, int code);

    void onAdClick();

    void onAdShow();
}
