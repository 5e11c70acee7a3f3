/*
 * Holds a nullable OCR result with a mutable write flag defaulting to false.
 */
package com.elvivan.picedit.bean

import java.io.Serializable

data class RelamOcrBean(
    var write:Boolean=false,
    var ocrBean: OcrResultBean?
):Serializable{

}
