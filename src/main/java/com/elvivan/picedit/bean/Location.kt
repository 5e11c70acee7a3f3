package com.elvivan.picedit.bean

import java.io.Serializable

/**
 * Where a recognised word sits in the picture, in pixels.
 */
data class Location(
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int
) : Serializable
