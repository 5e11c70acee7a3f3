/*
 * Provides AND, OR, XOR and NOT for Byte and Short. Each function widens its operands to Int,
 * applies the Int bitwise operator, then truncates the result back to the narrow type.
 */
package annotations.bitops

import metadata.MethodMarker

@MethodMarker
@SinceKotlin("1.1")
fun andShort(a: Short, b: Short): Short = (a.toInt() and b.toInt()).toShort()

@MethodMarker
@SinceKotlin("1.1")
fun andByte(a: Byte, b: Byte): Byte = (a.toInt() and b.toInt()).toByte()

/**
 * Widening keeps the sign, so notByte(5) inverts Int 5 to -6, and truncating that to Byte gives
 * -6.
 */
@MethodMarker
@SinceKotlin("1.1")
fun notByte(a: Byte): Byte = (a.toInt().inv()).toByte()

@MethodMarker
@SinceKotlin("1.1")
fun orByte(a: Byte, b: Byte): Byte = (a.toInt() or b.toInt()).toByte()

@MethodMarker
@SinceKotlin("1.1")
fun notShort(a: Short): Short = a.toInt().inv().toShort()

@MethodMarker
@SinceKotlin("1.1")
fun xorShort(a: Short, b: Short): Short = (a.toInt() xor b.toInt()).toShort()

@MethodMarker
@SinceKotlin("1.1")
fun xorByte(a: Byte, b: Byte): Byte = (a.toInt() xor b.toInt()).toByte()

@MethodMarker
@SinceKotlin("1.1")
fun orShort(a: Short, b: Short): Short = (a.toInt() or b.toInt()).toShort()
