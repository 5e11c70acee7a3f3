package com.google.ar.sceneform;

import android.view.View;

import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/**
 * Stand-in for Sceneform's camera node (not the library's code): a pinhole camera looking along
 * its -z axis, with a fixed vertical field of view over the scene view.
 */
public class Camera extends Node {

    private static final float VERTICAL_FOV_DEGREES = 60f;
    private final View view;

    Camera(View view) {
        this.view = view;
    }

    /** The ray from the camera through a point of the scene view, in pixels. */
    public Ray screenPointToRay(float x, float y) {
        float width = Math.max(1, view.getWidth());
        float height = Math.max(1, view.getHeight());
        float tan = (float) Math.tan(Math.toRadians(VERTICAL_FOV_DEGREES / 2));
        float ndcX = x / width * 2f - 1f;
        float ndcY = 1f - y / height * 2f;
        Vector3 local = new Vector3(ndcX * tan * width / height, ndcY * tan, -1f);
        Vector3 direction = Quaternion.rotateVector(getWorldRotation(), local);
        return new Ray(getWorldPosition(), direction);
    }
}
