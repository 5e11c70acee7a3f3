package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's feed ad (not the SDK's code). The stand-in serves no ads, so no
 * object of this type is ever made.
 */
public interface TTFeedAd extends TTNativeAd {
}
