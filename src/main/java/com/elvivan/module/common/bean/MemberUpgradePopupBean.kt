/*
 * Groups an upgrade image and discount price with one non-null coupon record.
 */
package com.elvivan.module.common.bean

class MemberUpgradePopupBean(
    val upgrade_img: String,
    val discount_price: String,
    val coupon: MemberUpgradeDetailsBean
)
