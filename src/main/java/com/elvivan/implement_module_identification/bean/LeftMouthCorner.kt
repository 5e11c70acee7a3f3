/*
 * Same shape as the other point classes: a Double score plus x and y, compared field by field.
 */
package com.elvivan.implement_module_identification.bean

data class LeftMouthCorner(
    val score: Double,
    val x: Double,
    val y: Double
)
