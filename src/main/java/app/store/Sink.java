/*
 * Callback that receives one value of type T per call.
 */
package app.store;

public interface Sink<T> {
    void accept(T value);
}
