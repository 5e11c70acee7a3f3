/*
 * Generic five-argument callback; each of the parameters P1 to P5 has its own type.
 */
package app.config3

public interface Callback5<P1, P2, P3, P4, P5> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5)
}
