/*
 * Immutable record of a score with x and y; equal when all three match.
 */
package com.elvivan.implement_module_identification.bean

data class RightMouthCorner(
    val score: Double,
    val x: Double,
    val y: Double
)
