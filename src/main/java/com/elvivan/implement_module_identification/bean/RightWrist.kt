/*
 * Immutable score, x and y triple; copy() yields changed variants without mutation.
 */
package com.elvivan.implement_module_identification.bean

data class RightWrist(
    val score: Double,
    val x: Double,
    val y: Double
)
