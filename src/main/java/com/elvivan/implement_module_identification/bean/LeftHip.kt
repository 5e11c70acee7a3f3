/*
 * Plain value holder for a left-hip point: a score plus x and y.
 */
package com.elvivan.implement_module_identification.bean

data class LeftHip(
    val score: Double,
    val x: Double,
    val y: Double
)
