/*
 * Score with x and y doubles, read-only, compared field by field.
 */
package com.elvivan.implement_module_identification.bean

data class RightShoulder(
    val score: Double,
    val x: Double,
    val y: Double
)
