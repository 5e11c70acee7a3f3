/*
 * Immutable score, x and y record; it does no range checks on any value.
 */
package com.elvivan.implement_module_identification.bean

data class Neck(
    val score: Double,
    val x: Double,
    val y: Double
)
