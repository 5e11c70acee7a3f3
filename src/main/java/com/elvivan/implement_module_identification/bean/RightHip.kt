/*
 * Immutable score plus x and y doubles, compared and hashed by value.
 */
package com.elvivan.implement_module_identification.bean

data class RightHip(
    val score: Double,
    val x: Double,
    val y: Double
)
