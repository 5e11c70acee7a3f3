/*
 * Callback with no arguments, for callers that only need a signal.
 */
package app.config3

public interface Callback0 {
    fun invoke()
}
