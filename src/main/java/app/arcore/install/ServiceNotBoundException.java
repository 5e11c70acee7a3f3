package app.arcore.install;

/**
 * Exception if the service isn't bound.
 */
public final class ServiceNotBoundException extends Exception {

    /**
     * Fixed message; the exception carries no cause or other state.
     */
    public ServiceNotBoundException() {
        super("InstallService not bound");
    }
}
