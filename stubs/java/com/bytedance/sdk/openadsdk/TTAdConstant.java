package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants (not the SDK's code).
 */
public final class TTAdConstant {

    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
