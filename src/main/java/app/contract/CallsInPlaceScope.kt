/*
 * Declares the builder calls that the contract lambda runs on; each returns a marker scope, so
 * calls chain, such as implies then returnsBoolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlin.contracts.ExperimentalContracts::class)

package app.contract

import kotlin.contracts.InvocationKind
import kotlin.internal.ContractsDsl

@ContractsDsl
@ContractAnnotation
@SinceKotlin("1.3")
interface CallsInPlaceScope {
    @ContractsDsl
    fun returns(): ReturnsBooleanScope
    /**
     * kind defaults to InvocationKind.UNKNOWN when callers omit it.
     */
    @ContractsDsl
    fun <R> callsInPlace(action: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): Effectful
    @ContractsDsl
    infix fun implies(value: Any?): ReturnsBooleanScope
    @ContractsDsl
    fun typeScope(): ContractTypeScope
}
