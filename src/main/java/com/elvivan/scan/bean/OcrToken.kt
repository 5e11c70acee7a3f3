package com.elvivan.scan.bean

import androidx.annotation.Keep
import json.WordItem

/** The picture-to-text service's answers: the access token, then the words it found. */
@Keep
class OcrToken {
    var access_token: String? = null
    var words_result: ArrayList<WordItem>? = null
}
