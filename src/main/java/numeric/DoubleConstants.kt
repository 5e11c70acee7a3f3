/*
 * Computes double-precision constants once, when the object is first initialized; the later ones
 * derive from the machine epsilon and its roots.
 */
package numeric

import kotlin.math.ln
import kotlin.math.sqrt

object DoubleConstants {
    /** ln(2) */
    @JvmField
    val LN2 = ln(2.0)

    /** ulp(1.0), the machine epsilon */
    @JvmField
    val EPSILON = Math.ulp(1.0)

    /** sqrt(epsilon) */
    @JvmField
    val SQRT_EPSILON = sqrt(EPSILON)

    /** sqrt(sqrt(epsilon)) */
    @JvmField
    val FOURTH_ROOT_EPSILON = sqrt(SQRT_EPSILON)

    /** 1 / sqrt(EPSILON) */
    @JvmField
    val INV_SQRT_EPSILON = 1.0 / SQRT_EPSILON

    /** 1 / FOURTH_ROOT_EPSILON */
    @JvmField
    val INV_FOURTH_ROOT_EPSILON = 1.0 / FOURTH_ROOT_EPSILON
}
