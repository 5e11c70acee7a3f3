/*
 * Runs the request's fallback install when the timeout elapses, unless the shared flag was already
 * set.
 */
package app.arcore.install;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Service timeout task.
 */
public final class ServiceTimeoutTask implements Runnable {

    public final AtomicBoolean done;
    public final ServiceInstallRequest task;

    @Override
    public final void run() {
        // getAndSet checks and marks the flag in one atomic step, so fallback runs at most once
        // here.
        if (!done.getAndSet(true)) {
            task.service.installFallback(task.activity, task.callback);
        }
    }

    public ServiceTimeoutTask(ServiceInstallRequest task, AtomicBoolean done) {
        this.done = done;
        this.task = task;
    }
}
