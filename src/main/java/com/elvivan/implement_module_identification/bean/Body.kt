/*
 * Immutable record of an ImageURL string plus integer X, Y, Height and Width; data-class equality
 * compares all five.
 */
package com.elvivan.implement_module_identification.bean

data class Body(
    val ImageURL: String,
    val X: Int,
    val Y: Int,
    val Height: Int,
    val Width: Int
)
