/*
 * Immutable record holding one cover string and one video string for each of two prefixes.
 */
package com.elvivan.module.common.bean

data class RecommendVideoBean(
    val saveface_callshow_cover: String,
    val saveface_callshow_video: String,
    val saveface_wallpaper_cover: String,
    val saveface_wallpaper_video: String
)
