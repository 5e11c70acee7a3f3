package com.google.ar.sceneform.math;

/**
 * Stand-in for Sceneform's math helpers (not the library's code).
 */
public final class MathHelper {

    private static final float EPSILON = 1.0e-6f;

    private MathHelper() {
    }

    /** Equal within an absolute epsilon, or within that epsilon relative to the larger value. */
    public static boolean almostEqualRelativeAndAbs(float a, float b) {
        float diff = Math.abs(a - b);
        if (diff <= EPSILON) {
            return true;
        }
        return diff <= Math.max(Math.abs(a), Math.abs(b)) * EPSILON;
    }
}
