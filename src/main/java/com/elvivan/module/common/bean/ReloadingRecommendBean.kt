package com.elvivan.module.common.bean

/**
    详细说明 ：换图推荐数据
 */
data class ReloadingRecommendBean(
    val id: Long,
    val image: String,
    val image_text: String,
    val height: Int,
    val width: Int,
    val is_collection: Int,
    val recommenditemtype: Int,
    val title: String,
    val author: String,
    val avatar: String,
    val cover: String,
    val w_file: String,
    val video: String,
    val duration: Long,
    val is_free: Boolean,
    val name: String,
    val container_banner_image_text: String,
    val details_banner_image_text: String,
    val diversion_adv_id: Long,
    val diversion_adv_url: String,
)
