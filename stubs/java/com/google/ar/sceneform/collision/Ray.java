package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

/**
 * Stand-in for Sceneform's ray (not the library's code): an origin and a direction.
 */
public class Ray {

    private final Vector3 origin;
    private final Vector3 direction;

    public Ray(Vector3 origin, Vector3 direction) {
        this.origin = origin;
        this.direction = direction.normalized();
    }

    /** The point distance along the ray. */
    public Vector3 getPoint(float distance) {
        return Vector3.add(origin, direction.scaled(distance));
    }
}
