package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;

/**
 * Stand-in for Sceneform's AR fragment (not the library's code): the scene view with its plane
 * hint. This host has no AR-capable camera, so on resume the AR session cannot be made and
 * handleSessionException gets ARCore's "device not compatible" exception; no frame follows, so
 * onUpdate is never called.
 */
public class ArFragment extends Fragment {

    private ArSceneView arSceneView;
    private PlaneDiscoveryController planeDiscoveryController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        arSceneView = new ArSceneView(inflater.getContext());
        root.addView(arSceneView);
        TextView hint = new TextView(inflater.getContext());
        planeDiscoveryController = new PlaneDiscoveryController(hint);
        root.addView(hint);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        handleSessionException(new UnavailableDeviceNotCompatibleException());
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public PlaneDiscoveryController getPlaneDiscoveryController() {
        return planeDiscoveryController;
    }

    /** Reports why the AR session could not be made. */
    public void handleSessionException(UnavailableException sessionException) {
        android.util.Log.e("ArFragment", "AR session unavailable", sessionException);
    }

    /** Called once a camera frame; no frame comes without a session. */
    public void onUpdate(FrameTime frameTime) {
        arSceneView.getScene().getCamera().onUpdate(frameTime);
    }
}
