/*
 * Carries word results with a separate count that is never checked against the list's size.
 */
package com.elvivan.picedit.bean

import java.io.Serializable

data class Result(
    val log_id: Long,
    val words_result: List<WordsResult>,
    val words_result_num: Int
):Serializable{

}
