/*
 * Data class wrapping one nullable alipay string, null by default.
 */
package com.elvivan.module.common.bean

data class AlipayOrderInfoBean(
        var alipay: String? = null,
)
