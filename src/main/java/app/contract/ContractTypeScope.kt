/*
 * Memberless ReturnsScope subtype that CallsInPlaceScope.typeScope returns, offering
 * returnsBoolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.internal.ContractsDsl

@ContractsDsl
@ContractAnnotation
@SinceKotlin("1.3")
interface ContractTypeScope : ReturnsScope
