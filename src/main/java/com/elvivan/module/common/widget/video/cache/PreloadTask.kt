/*
 * Mutable record of one preload job; @Keep protects it from code shrinking.
 */
package com.elvivan.module.common.widget.video.cache

import androidx.annotation.Keep

@Keep
class PreloadTask() {


    var mTaskId = 0
    var mPosition = 0
    var mRawUrl: String?= null
}
