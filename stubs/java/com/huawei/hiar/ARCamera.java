package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's camera of a frame (not the SDK's code).
 */
public interface ARCamera {

    ARPose getPose();

    ARPose getDisplayOrientedPose();

    void getProjectionMatrix(float[] dest, int offset, float near, float far);

    void getViewMatrix(float[] dest, int offset);

    ARTrackable.TrackingState getTrackingState();
}
