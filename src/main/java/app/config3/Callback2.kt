/*
 * Generic two-argument callback; the parameter types P1 and P2 are chosen by the caller.
 */
package app.config3

public interface Callback2<P1, P2> {
    fun invoke(p1: P1, p2: P2)
}
