package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's feature point (not the SDK's code).
 */
public interface ARPoint extends ARTrackable {

    enum OrientationMode {
        ESTIMATED_SURFACE_NORMAL
    }

    OrientationMode getOrientationMode();
}
