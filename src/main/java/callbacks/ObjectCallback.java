package callbacks;

/**
 * Callback that hands one untyped Object value to its receiver.
 */
public interface ObjectCallback {
    void deliver(Object value);
}
