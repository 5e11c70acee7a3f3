package com.bytedance.sdk.openadsdk.mediation;

/**
 * Stand-in for the ad SDK's preload request type (not the SDK's code).
 */
public interface IMediationPreloadRequestInfo {
}
