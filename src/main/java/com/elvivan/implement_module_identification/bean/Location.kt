/*
 * Five Double fields; positional construction must follow the order height, left, score, top,
 * width.
 */
package com.elvivan.implement_module_identification.bean

data class Location(
    val height: Double,
    val left: Double,
    val score: Double,
    val top: Double,
    val width: Double
)
