package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's detected plane (not the SDK's code).
 */
public interface ARPlane extends ARTrackable {

    enum PlaneType {
        UNKNOWN_FACING
    }

    PlaneType getType();

    boolean isPoseInPolygon(ARPose pose);
}
