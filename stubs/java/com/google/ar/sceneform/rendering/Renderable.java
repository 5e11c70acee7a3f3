package com.google.ar.sceneform.rendering;

/**
 * Stand-in for Sceneform's renderable (not the library's code): what a node shows. The renderer
 * is not rebuilt; the renderable only keeps its settings.
 */
public abstract class Renderable {

    private boolean shadowCaster = true;

    public void setShadowCaster(boolean castsShadows) {
        shadowCaster = castsShadows;
    }

    public boolean isShadowCaster() {
        return shadowCaster;
    }
}
