package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's anchor (not the SDK's code).
 */
public interface ARAnchor {

    ARPose getPose();

    void detach();
}
