/*
 * Serializable; all parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
package com.elvivan.module.common.bean

import java.io.Serializable

data class GoodsInfoBean(
    //商品ID
    val goods_id: Int = 0,
    val pay_ways: List<String>? = null,
    //付款金额
    var price: Int = 0,
) : Serializable
