package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's hit-test result (not the SDK's code).
 */
public interface ARHitResult {

    ARPose getHitPose();

    ARTrackable getTrackable();

    ARAnchor createAnchor();
}
