/*
 * Read-only triple of Double score, x and y, with generated equals and hashCode.
 */
package com.elvivan.implement_module_identification.bean

data class LeftWrist(
    val score: Double,
    val x: Double,
    val y: Double
)
