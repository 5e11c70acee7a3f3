/*
 * Immutable guide record: goods id, its VIPPackageBean, image and price tip.
 */
package com.elvivan.module.common.bean

data class GuideInfo(
    val goods_id: Int,
    val goods_info: VIPPackageBean,
    val guide_image: String,
    val guide_price_tip: String
)
