/*
 * Immutable record of three image strings, content, id and title; Serializable, with only String
 * and Int fields, so Java serialization can write it.
 */
package com.elvivan.implement_module_identification.bean

import java.io.Serializable

data class BgColor(
    val bg_image_r: String,
    val bg_image_s: String,
    val bg_image_r_selected: String,
    val content: String,
    val id: Int,
    val title: String
) : Serializable
