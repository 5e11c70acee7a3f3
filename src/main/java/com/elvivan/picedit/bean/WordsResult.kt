/*
 * Pairs a non-null words string with its location, and serializes only if Location does.
 */
package com.elvivan.picedit.bean

import java.io.Serializable

data class WordsResult(
    val location: Location,
    val words: String
):Serializable{

}
