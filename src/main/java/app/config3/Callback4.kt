/*
 * Generic four-argument callback; each of the parameters P1 to P4 has its own type.
 */
package app.config3

public interface Callback4<P1, P2, P3, P4> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4)
}
