package com.google.ar.sceneform.ux;

import android.view.View;

/**
 * Stand-in for Sceneform's "move your phone" hint (not the library's code): shows or hides its
 * view.
 */
public class PlaneDiscoveryController {

    private final View instructionsView;

    PlaneDiscoveryController(View instructionsView) {
        this.instructionsView = instructionsView;
    }

    public void hide() {
        instructionsView.setVisibility(View.GONE);
    }
}
