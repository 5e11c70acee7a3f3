package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Sceneform's material (not the library's code): its named parameters.
 */
public class Material {

    private final Map<String, Object> parameters = new HashMap<>();

    Material() {
    }

    public void setFloat3(String name, Color color) {
        parameters.put(name, new float[]{color.r, color.g, color.b});
    }
}
