package com.elvivan.picedit.bean

import java.io.Serializable

/**
 * Serializing fails at runtime unless every WordsInfo in lines is itself serializable.
 */
data class RegionX(
    val lines: List<WordsInfo>?
): Serializable {
}
