package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's world-tracking configuration (not the SDK's code).
 */
public class ARWorldTrackingConfig extends ARConfigBase {

    private final ARSession session;

    public ARWorldTrackingConfig(ARSession session) {
        this.session = session;
    }
}
