/*
 * Pairs required remind text with an optional coupon that defaults to null.
 */
package com.elvivan.module.common.bean

data class MemberUpgradeRetainBean(val coupon: MemberUpgradeDetailsBean? = null, val remind: String)
