/*
 * Generic three-argument callback; each of the parameters P1 to P3 has its own type.
 */
package app.config3

public interface Callback3<P1, P2, P3> {
    fun invoke(p1: P1, p2: P2, p3: P3)
}
