/*
 * Immutable coupon record; being a data class, it gets value equality and copy().
 */
package com.elvivan.module.common.bean

data class MemberUpgradeDetailsBean(
    val discount_price: String,
    val id: Long,
    val image: String,
    val popup: String,
    val style: Int,
    val type: Int,
    val upgrade_image: String
)
