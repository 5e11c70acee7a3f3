/*
 * Holds a clothing item's id, title, three picture strings and integer x, y values.
 */
package com.elvivan.implement_module_identification.bean

data class ClothesBean(
    val back_pic: String,
    val foreground_pic: String,
    val id: Int,
    val thumbnail: String,
    val title: String,
    val x: Int,
    val y: Int
)
