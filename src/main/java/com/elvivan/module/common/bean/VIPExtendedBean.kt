/*
 * A mutable record of VIP prices and times, each zero, null or empty until assigned.
 */
package com.elvivan.module.common.bean

import java.math.BigDecimal

class VIPExtendedBean {
    var current_time: Long = 0L
    var equity_code_id: Long = 0L
    /**
     * BigDecimal keeps decimal amounts exact.
     */
    var equity_code_price: BigDecimal? = null
    var expires_time: Long = 0L
    var salesprice_text: BigDecimal? = null
    var salespricenew_text: BigDecimal? = null
    var type: Int = 0
    var discount_price: String? = ""
    var product_id: String? = ""
}
