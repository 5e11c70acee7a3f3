package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/**
 * The ad loader of the ad SDK stand-in: no ad server is reachable, so each load reports "no ad"
 * to its listener on the main thread.
 */
final class NoFillAdNative implements TTAdNative {

    static final int NO_AD = -1;

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static String message(AdSlot adSlot) {
        return "no ad for code id " + adSlot.getCodeId();
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // The timeout argument is ignored, and the failure arrives on the next main-thread turn
        // instead of after a load attempt.
        post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, message(adSlot))));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        post(() -> listener.onError(NO_AD, message(adSlot)));
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        post(() -> listener.onError(NO_AD, message(adSlot)));
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        post(() -> listener.onError(NO_AD, message(adSlot)));
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        post(() -> listener.onError(NO_AD, message(adSlot)));
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        post(() -> listener.onError(NO_AD, message(adSlot)));
    }
}
