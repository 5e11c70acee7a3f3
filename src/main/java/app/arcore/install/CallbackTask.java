package app.arcore.install;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import com.google.ar.core.ArCoreApk;

import java.util.function.Consumer;

/**
 * Runnable to defer a call.
 */
public final class CallbackTask implements Runnable {

    /**
     * Identifier of operation to perform.
     *
     * <ul>
     * <li>0=device onOpened,
     * <li>1=Consumer accept,
     * <li>2=device onDisconnected,
     * <li>3=device onClosed,
     * <li>4=session onConfigured,
     * <li>5=session onConfigureFailed,
     * <li>6=session onReady,
     * <li>7=session onActive,
     * <li>other=session onClosed
     * </ul>
     */
    public final int kind;

    // Callback to invoke, or the availability passed to the consumer.
    public final Object target;

    // Camera device or session passed to the callback, or the consumer.
    public final Object payload;

    @Override
    public final void run() {
        // Any value not listed, negatives included, falls to session onClosed; a device callback
        // sent there fails its cast.
        switch (this.kind) {
            case 0: // onOpened
                ((CameraDevice.StateCallback) target).onOpened((CameraDevice) payload);
                break;
            // Roles are reversed here: payload holds the consumer and target the availability.
            case 1:
                // Consumer
                ((Consumer) payload).accept(target);
                break;
            case 2:
                ((CameraDevice.StateCallback) target).onDisconnected((CameraDevice) payload);
                break;
            case 3: // onClosed
                ((CameraDevice.StateCallback) target).onClosed((CameraDevice) payload);
                break;
            case 4:
                ((CameraCaptureSession.StateCallback) target).onConfigured((CameraCaptureSession) payload);
                break;
            case 5:
                ((CameraCaptureSession.StateCallback) target).onConfigureFailed((CameraCaptureSession) payload);
                break;
            case 6:
                ((CameraCaptureSession.StateCallback) target).onReady((CameraCaptureSession) payload);
                break;
            case 7:
                ((CameraCaptureSession.StateCallback) target).onActive((CameraCaptureSession) payload);
                break;
            default:
                ((CameraCaptureSession.StateCallback) target).onClosed((CameraCaptureSession) payload);
        }
    }

    /**
     * target is the callback and payload the device or session; the casts are only checked when
     * run() executes.
     */
    public CallbackTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores the arguments reversed so case 1 in run() passes the availability to accept.
     */
    public CallbackTask(Consumer consumer, ArCoreApk.Availability target, int kind) {
        this.kind = kind;
        this.payload = consumer;
        this.target = target;
    }
}
