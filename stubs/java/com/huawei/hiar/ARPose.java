package com.huawei.hiar;

/**
 * Stand-in for HUAWEI AR Engine's pose (not the SDK's code): a rigid transform, a translation and
 * a unit rotation quaternion, with the math the app uses.
 */
public class ARPose {

    private final float[] translation;
    private final float[] rotation;

    public ARPose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public static ARPose makeTranslation(float tx, float ty, float tz) {
        return new ARPose(new float[]{tx, ty, tz}, new float[]{0f, 0f, 0f, 1f});
    }

    public float tx() {
        return translation[0];
    }

    public float ty() {
        return translation[1];
    }

    public float tz() {
        return translation[2];
    }

    /** The column-major 4x4 matrix of this pose. */
    public void toMatrix(float[] dest, int offset) {
        float x = rotation[0], y = rotation[1], z = rotation[2], w = rotation[3];
        float[] m = {
                1 - 2 * (y * y + z * z), 2 * (x * y + z * w), 2 * (x * z - y * w), 0,
                2 * (x * y - z * w), 1 - 2 * (x * x + z * z), 2 * (y * z + x * w), 0,
                2 * (x * z + y * w), 2 * (y * z - x * w), 1 - 2 * (x * x + y * y), 0,
                translation[0], translation[1], translation[2], 1};
        System.arraycopy(m, 0, dest, offset, 16);
    }

    /** The local axis (0 = x, 1 = y, 2 = z) in world coordinates, times scale. */
    public void getTransformedAxis(int axis, float scale, float[] dest, int offset) {
        float[] m = new float[16];
        toMatrix(m, 0);
        for (int i = 0; i < 3; i++) {
            dest[offset + i] = m[axis * 4 + i] * scale;
        }
    }
}
