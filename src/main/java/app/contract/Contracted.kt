/*
 * Memberless ContractMarker subtype that ReturnsScope.returnsBoolean returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.internal.ContractsDsl

@ContractsDsl
@ContractAnnotation
@SinceKotlin("1.3")
interface Contracted : ContractMarker
