/*
 * Holds a score and an x, y pair; data class gives equality and copy.
 */
package com.elvivan.implement_module_identification.bean

data class RightKnee(
    val score: Double,
    val x: Double,
    val y: Double
)
