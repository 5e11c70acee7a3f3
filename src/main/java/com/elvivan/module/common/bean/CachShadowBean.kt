/*
 * Groups a list of Image entries with the original width and height, a count and two integer
 * flags.
 */
package com.elvivan.module.common.bean

data class CachShadowBean(
    val image_list: List<Image>,
    val origin_height: Int,
    val origin_width: Int,
    val count: Int,
    val is_new: Int,
    val is_vip: Int
)
