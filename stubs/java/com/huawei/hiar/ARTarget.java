package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's recognized object (not the SDK's code).
 */
public interface ARTarget extends ARTrackable {

    enum TargetShapeType {
        TARGET_SHAPE_CIRCLE, TARGET_SHAPE_RECT, TARGET_SHAPE_INVALID
    }

    TargetShapeType getShapeType();

    ARPose getCenterPose();

    float[] getAxisAlignBoundingBox();
}
