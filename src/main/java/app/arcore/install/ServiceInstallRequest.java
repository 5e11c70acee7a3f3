/*
 * Asks the bound install service to install a module for the calling app, then arms a three-second
 * timeout; if the remote call throws, or the timeout fires while the shared flag is still unset,
 * the service's fallback install runs instead.
 */
package app.arcore.install;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Request an install of ARCore using the {@link InstallService}.
 */
public final class ServiceInstallRequest implements Runnable {

    public ServiceInstallRequest(InstallService service, Activity activity, InstallCallback installCallback) {
        this.activity = activity;
        this.callback = installCallback;
        this.service = service;
    }

    @Override
    public final void run() {
        try {
            AtomicBoolean resultReceived = new AtomicBoolean(false);
            // The same flag object goes to the result listener here and to the timeout task below,
            // linking the two paths.
            service.getBoundService().d(activity.getApplicationInfo().packageName, Collections.singletonList(InstallService.createModuleRequest()), new Bundle(), new InstallResultListener(this, resultReceived));
            // If a result isn't received within three seconds, fall back.
            Handler tHandler = new Handler();
            tHandler.postDelayed(new ServiceTimeoutTask(this, resultReceived), 3000L);
        } catch (RemoteException remoteException) {
            // Thrown before the timeout is posted, so no timeout runs for this request.
            service.installFallback(activity, callback);
        }
    }

    public final Activity activity;

    public final InstallCallback callback;

    public final InstallService service;
}
