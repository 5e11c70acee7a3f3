package com.elvivan.module.common.bean

/**
 * The coupon popup settings in CouponGuideBean; pop_switch 1 turns the popup on.
 */
data class PopInfo(val pop_switch: Int)
