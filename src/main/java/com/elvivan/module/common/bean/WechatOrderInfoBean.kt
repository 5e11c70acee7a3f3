/*
 * Wraps an optional WechatPayBean under wxpay, null until assigned.
 */
package com.elvivan.module.common.bean

data class WechatOrderInfoBean(var wxpay: WechatPayBean? = null)
