/*
 * ReturnsScope subtype returned by returns and implies, so returnsBoolean can follow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.internal.ContractsDsl

@ContractsDsl
@ContractAnnotation
@SinceKotlin("1.3")
interface ReturnsBooleanScope : ReturnsScope
