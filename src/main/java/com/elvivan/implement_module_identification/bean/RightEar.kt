/*
 * Plain value holder of score, x and y, all non-null Doubles.
 */
package com.elvivan.implement_module_identification.bean

data class RightEar(
    val score: Double,
    val x: Double,
    val y: Double
)
