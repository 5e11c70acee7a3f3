package app.ar.geometry;

import com.google.ar.core.Pose;

/**
 * A point in world space, in metres: where an ARCore pose stands.
 */
public class Point3 {
    private final float x;
    private final float y;
    private final float z;

    public Point3(Pose pose) {
        this.x = pose.tx();
        this.y = pose.ty();
        this.z = pose.tz();
    }

    public float x() {
        return x;
    }

    public float y() {
        return y;
    }

    public float z() {
        return z;
    }
}
