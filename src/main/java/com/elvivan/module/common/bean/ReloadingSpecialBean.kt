/*
 * Serializable record of a special reloading entry with its image, banner texts and size.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class ReloadingSpecialBean (
    val id: Long,
    val name: String,
    val image: String,
    val image_text: String,
    val container_banner_image_text: String,
    val details_banner_image_text: String,
    val width : Int,
    val height: Int
) : Serializable
