/*
 * Immutable value pairing a score with x and y doubles; equality compares all three.
 */
package com.elvivan.implement_module_identification.bean

data class RightEye(
    val score: Double,
    val x: Double,
    val y: Double
)
