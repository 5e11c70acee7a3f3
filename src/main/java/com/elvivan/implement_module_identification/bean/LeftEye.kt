/*
 * Plain value holder for a left-eye point: a score plus x and y.
 */
package com.elvivan.implement_module_identification.bean

data class LeftEye(
    val score: Double,
    val x: Double,
    val y: Double
)
