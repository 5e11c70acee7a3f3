/*
 * Shortcut record whose fields are fixed, except imageDesPath, which is var and can be reassigned
 * after construction.
 */
package com.elvivan.module.common.bean

data class ShortCutInfoBean (
    val content: String,
    val days: Int,
    val id: Long,
    val image: String,
    val image_text: String,
    val is_recall: Int,
    val link: String,
    val status: Int,
    val type: Int,

    var imageDesPath:String,
    )
