/*
 * Read-only score with x and y values; all three are non-null Doubles.
 */
package com.elvivan.implement_module_identification.bean

data class Nose(
    val score: Double,
    val x: Double,
    val y: Double
)
