package com.huawei.hiar;

import android.view.MotionEvent;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Stand-in for HUAWEI AR Engine's frame (not the SDK's code).
 */
public interface ARFrame {

    ARCamera getCamera();

    ARLightEstimate getLightEstimate();

    boolean hasDisplayGeometryChanged();

    List<ARHitResult> hitTest(MotionEvent event);

    List<ARHitResult> hitTest(float x, float y);

    void transformDisplayUvCoords(FloatBuffer uvCoords, FloatBuffer outUvCoords);
}
