package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's tracked object (not the SDK's code). Only an AR Engine session
 * hands these out, and none exists here.
 */
public interface ARTrackable {

    enum TrackingState {
        TRACKING
    }

    TrackingState getTrackingState();
}
