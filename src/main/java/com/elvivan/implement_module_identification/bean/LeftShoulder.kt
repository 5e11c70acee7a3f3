/*
 * Value class of score, x and y, all Doubles; copy() changes a field without mutating the
 * original.
 */
package com.elvivan.implement_module_identification.bean

data class LeftShoulder(
    val score: Double,
    val x: Double,
    val y: Double
)
