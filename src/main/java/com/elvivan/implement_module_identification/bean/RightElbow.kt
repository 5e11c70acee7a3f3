/*
 * Read-only score, x and y; it holds no logic beyond the generated data-class members.
 */
package com.elvivan.implement_module_identification.bean

data class RightElbow(
    val score: Double,
    val x: Double,
    val y: Double
)
