package com.elvivan.picedit.bean

import java.io.Serializable

/**
 * Both fields are nullable, so callers must handle a missing boundingBox or word.
 */
data class WordsInfo(
    val boundingBox: String?,
    val word: String?
):Serializable{

}
