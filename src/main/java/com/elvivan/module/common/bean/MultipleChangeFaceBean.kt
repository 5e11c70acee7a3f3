package com.elvivan.module.common.bean

import java.io.File
import java.io.Serializable

/**
 *  多人换脸实体
 */
data class MultipleChangeFaceBean(
    var image: String? = null,
    var id: String? = null,
    var faceImageFile: File? = null,
    var isChecked: Boolean = false
) : Serializable
