package app.arcore.install;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import com.google.ar.core.SharedCamera;

/**
 * Forwards camera device events to a callback on a handler and to the shared camera.
 */
public final class CameraStateListener extends CameraDevice.StateCallback {
    /**
     * Handler to reroute events to.
     */
    public final Handler handler;

    // Callback to notify.
    public final CameraDevice.StateCallback callback;

    // Associated shared camera.
    public final SharedCamera sharedCamera;

    /**
     * Kind numbers passed to CallbackTask must stay in step with its switch in run().
     */
    public CameraStateListener(
            SharedCamera sharedCamera, Handler handler, CameraDevice.StateCallback callback) {
        this.handler = handler;
        this.callback = callback;
        this.sharedCamera = sharedCamera;
    }

    /**
     * Notify the camera was closed.
     */
    @Override
    public final void onClosed(CameraDevice camera) {
        // Kind 3 maps to onClosed; the callback runs later on the handler's thread, not on this
        // one.
        CallbackTask runnable = new CallbackTask(this.callback, camera, 3);
        this.handler.post(runnable);
        this.sharedCamera.e(camera);
    }

    /**
     * Notify the camera was disconnected.
     */
    @Override
    public final void onDisconnected(CameraDevice camera) {
        // Kind 2 maps to onDisconnected.
        CallbackTask runnable = new CallbackTask(this.callback, camera, 2);
        this.handler.post(runnable);
        this.sharedCamera.f(camera);
    }

    /**
     * Notify the camera produced an error.
     */
    @Override
    public final void onError(CameraDevice camera, int error) {
        // A separate task carries the error code along with the device.
        CameraErrorTask runnable = new CameraErrorTask(this.callback, camera, error);
        this.handler.post(runnable);
        this.sharedCamera.b();
    }

    /**
     * Notify the camera was opened.
     */
    @Override
    public final void onOpened(CameraDevice camera) {
        // This runs before the callback is posted, so it always completes ahead of anything the
        // callback does.
        this.sharedCamera.n().IllIIl1II1(camera);
        CallbackTask runnable = new CallbackTask(this.callback, camera, 0);
        this.handler.post(runnable);
        this.sharedCamera.d(camera);

        this.sharedCamera.n().lii1li1I1I1liil(this.sharedCamera.l());
        this.sharedCamera.n().Iiiiii1i1111(this.sharedCamera.m());
    }
}
