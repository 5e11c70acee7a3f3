/*
 * Immutable holder of three Doubles: score, x and y.
 */
package com.elvivan.implement_module_identification.bean

data class LeftKnee(
    val score: Double,
    val x: Double,
    val y: Double
)
