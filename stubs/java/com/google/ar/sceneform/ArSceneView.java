package com.google.ar.sceneform;

import android.content.Context;
import android.view.SurfaceView;

import com.google.ar.core.Frame;

/**
 * Stand-in for Sceneform's AR view (not the library's code): holds the scene. No AR session runs
 * on this host, so there is never a camera frame.
 */
public class ArSceneView extends SurfaceView {

    private final Scene scene;

    public ArSceneView(Context context) {
        super(context);
        scene = new Scene(this);
    }

    public Scene getScene() {
        return scene;
    }

    /** The latest ARCore frame; null, as no session runs here. */
    public Frame getArFrame() {
        return null;
    }
}
