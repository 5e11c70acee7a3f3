package com.google.ar.sceneform;

import android.view.View;

/**
 * Stand-in for Sceneform's scene (not the library's code): the root of the node tree, with the
 * camera node. Nothing is rendered.
 */
public class Scene extends NodeParent {

    private final Camera camera;

    Scene(View view) {
        camera = new Camera(view);
        camera.setParent(this);
    }

    public Camera getCamera() {
        return camera;
    }

    @Override
    Scene sceneOf() {
        return this;
    }
}
