package app.ar.util;

/** Exception when geometric requirements are not met. */
public class GeometryException extends RuntimeException {
    /**
     * This is unchecked, so callers need not declare it and it propagates until caught.
     */
    public GeometryException() {
        super();
    }

    public GeometryException(String message) {
        super(message);
    }

    public GeometryException(String message, Throwable cause) {
        super(message, cause);
    }
}
