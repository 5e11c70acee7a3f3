package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in for the ad SDK's per-ad mediation handle (not the SDK's code).
 */
public interface MediationBaseManager {
    void destroy();
}
