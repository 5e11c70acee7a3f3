/*
 * Forwards the system's service binding callbacks to the owning install service: the binder on
 * connect, and a plain notice on disconnect.
 */
package app.arcore.install;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Install service connection.
 */
public final class InstallServiceConnection implements ServiceConnection {

    /**
     * Receives both callbacks; set once in the constructor.
     */
    public final InstallService owner;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        this.owner.onBinderConnected(binder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.owner.onBinderDisconnected();
    }

    public InstallServiceConnection(InstallService owner) {
        this.owner = owner;
    }
}
