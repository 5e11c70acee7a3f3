/*
 * Plain value holder for a left-ankle point: a score plus x and y.
 */
package com.elvivan.implement_module_identification.bean

data class LeftAnkle(
    val score: Double,
    val x: Double,
    val y: Double
)
