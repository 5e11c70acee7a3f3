/*
 * Immutable record of pricing, timing and product fields, where every field except product_id is
 * an integer.
 */
package com.elvivan.module.common.bean

data class ExtendedText(
    val current_time: Int,
    val discount_price: Int,
    val equity_code_id: Int,
    val equity_code_price: Int,
    val expires_time: Int,
    val ios_subscription: Int,
    val product_id: String,
    val salesprice_text: Int,
    val salespricenew_text: Int,
    val type: Int
)
