/*
 * Holds a goods offer with its guide image, button text, payment way and popup counts.
 */
package com.elvivan.module.common.bean

data class RetainInfo(
    val goods_id: Int,
    val goods_info: VIPPackageBean,
    val guide_image: String,
    val button_text: String,
    val pay_way: String = "ali",
    /**
     * 冷打开
     */
    val pop_count_cold: Int = 1,
    /**
     *   平常的弹窗时机
     */
    val pop_count_normal: Int = 1,
)
