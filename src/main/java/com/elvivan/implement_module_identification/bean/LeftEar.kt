/*
 * Plain value holder for a left-ear point: a score plus x and y.
 */
package com.elvivan.implement_module_identification.bean

data class LeftEar(
    val score: Double,
    val x: Double,
    val y: Double
)
