/*
 * Mutable holder for a task's image, path, progress and status, kept through code shrinking by
 * @Keep.
 */
package com.elvivan.scan.bean

import androidx.annotation.Keep

@Keep
class EffectPictureTaskResultBean {

    var image: String? = null
    var progress = 0
    var status = -1
    var image_path: String? = null
}
