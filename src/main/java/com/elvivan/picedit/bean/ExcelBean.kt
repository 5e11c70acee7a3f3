/*
 * Holds an angle, size, untyped tables and an excel string; @Keep preserves it under shrinking.
 */
package com.elvivan.picedit.bean

import androidx.annotation.Keep

@Keep
data class ExcelBean(
    val angle: Int,
    val width: Int,
    val height: Int,
    val tables: List<Any>,
    val excel: String
)
