/*
 * Generic one-argument callback; the caller picks the parameter type P1.
 */
package app.config3

public interface Callback1<P1> {
    fun invoke(p1: P1)
}
