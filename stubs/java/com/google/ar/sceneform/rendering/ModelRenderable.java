package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

/**
 * Stand-in for Sceneform's 3D model (not the library's code): a shape's size, centre and material.
 */
public class ModelRenderable extends Renderable {

    private final Vector3 size;
    private final Vector3 center;
    private final Material material;

    ModelRenderable(Vector3 size, Vector3 center, Material material) {
        this.size = size;
        this.center = center;
        this.material = material;
    }
}
