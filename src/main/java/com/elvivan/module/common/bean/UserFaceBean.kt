/*
 * Pairs an untyped face image with a checked flag that defaults to false.
 */
package com.elvivan.module.common.bean

data class UserFaceBean(
    var faceImage: Any? = null,
    var isChecked: Boolean = false
)
