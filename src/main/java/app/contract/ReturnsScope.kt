/*
 * Base of ReturnsBooleanScope and ContractTypeScope; its infix returnsBoolean ends a chain by
 * yielding Contracted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.internal.ContractsDsl

@ContractsDsl
@ContractAnnotation
@SinceKotlin("1.3")
interface ReturnsScope : ContractMarker {
    @ContractsDsl
    @ContractAnnotation
    infix fun returnsBoolean(value: Boolean): Contracted
}
