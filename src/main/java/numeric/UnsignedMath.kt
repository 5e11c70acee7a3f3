/*
 * Four static wrappers cover division and remainder for Int and Long; each passes dividend and
 * divisor unchanged to UnsignedOps and returns its result as is.
 */
package numeric

import unsigned.UnsignedOps

import metadata.MethodMarker

object UnsignedMath {
    @MethodMarker
    @OptIn(ExperimentalUnsignedTypes::class)
    @SinceKotlin("1.5")
    @JvmStatic
    fun divideUnsignedInt(dividend: Int, divisor: Int): Int {
        return UnsignedOps.uintDivide(dividend, divisor)
    }

    @MethodMarker
    @OptIn(ExperimentalUnsignedTypes::class)
    @SinceKotlin("1.5")
    @JvmStatic
    fun remainderUnsignedInt(dividend: Int, divisor: Int): Int {
        return UnsignedOps.uintRemainder(dividend, divisor)
    }

    @MethodMarker
    @OptIn(ExperimentalUnsignedTypes::class)
    @SinceKotlin("1.5")
    @JvmStatic
    fun divideUnsignedLong(dividend: Long, divisor: Long): Long {
        return UnsignedOps.ulongDivide(dividend, divisor)
    }

    @MethodMarker
    @OptIn(ExperimentalUnsignedTypes::class)
    @SinceKotlin("1.5")
    @JvmStatic
    fun remainderUnsignedLong(dividend: Long, divisor: Long): Long {
        return UnsignedOps.ulongRemainder(dividend, divisor)
    }
}
