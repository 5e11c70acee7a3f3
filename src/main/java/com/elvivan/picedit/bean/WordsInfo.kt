package com.elvivan.picedit.bean

import java.io.Serializable

/**
 * Both fields are nullable, so callers must handle a missing boundingBox or words.
 */
data class WordsInfo(
    val boundingBox: String?,
    val words: String?
):Serializable{
    /** 1 when the line is picked in the line-by-line editor. */
    var isSelect: Int = 0
}
