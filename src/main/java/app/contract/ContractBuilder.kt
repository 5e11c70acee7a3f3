/*
 * contract's body is empty, so its CallsInPlaceScope builder lambda never runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.internal.ContractsDsl
import kotlin.internal.InlineOnly

@ContractsDsl
@ContractAnnotation
@InlineOnly
@SinceKotlin("1.3")
fun contract(builder: CallsInPlaceScope.() -> Unit) {
}
