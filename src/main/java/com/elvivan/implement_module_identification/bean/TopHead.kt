package com.elvivan.implement_module_identification.bean

/**
 * Read-only score with x and y coordinates, equal when every field matches.
 */
data class TopHead(
    val score: Double,
    val x: Double,
    val y: Double
)
