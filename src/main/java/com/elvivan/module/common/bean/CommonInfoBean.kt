package com.elvivan.module.common.bean

import java.io.Serializable

/**
 * @property cold_start_goods_image 冷启动展示的广告图（购买会员）
 * @property red_packet_image 首次启动后购买页红包图片
 * @property retention_image 挽留弹窗图片
 * @property face_switch_show 人脸检测功能开关
 * @property true_identify_number  显示大于等于该值的才显示的功能
 */
data class CommonInfoBean(
    val face_switch_show: Int,
    val true_identify_number: Int,
    val cold_start_goods_image: String? = null,
    val red_packet_image: String? = null,
    val retention_image: String? = null,
    val goods_info:GoodsInfoBean? = null
,) : Serializable
