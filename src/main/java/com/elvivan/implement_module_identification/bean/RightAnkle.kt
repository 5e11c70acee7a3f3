/*
 * Immutable Double score, x and y; equality compares all three.
 */
package com.elvivan.implement_module_identification.bean

data class RightAnkle(
    val score: Double,
    val x: Double,
    val y: Double
)
