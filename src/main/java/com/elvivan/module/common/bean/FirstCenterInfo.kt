/*
 * Holds display texts, media URLs, a goods id and its VIPPackageBean.
 */
package com.elvivan.module.common.bean

data class FirstCenterInfo(
    val button_text: String,
    val goods_id: Int,
    val image_url: String,
    val introduce: String,
    val video_url: String,
    val cover_url: String,
    val goods_info: VIPPackageBean,
    var pay_ways: Int
)
