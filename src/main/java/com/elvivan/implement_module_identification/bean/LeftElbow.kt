/*
 * Plain value holder for a left-elbow point: a score plus x and y.
 */
package com.elvivan.implement_module_identification.bean

data class LeftElbow(
    val score: Double,
    val x: Double,
    val y: Double
)
