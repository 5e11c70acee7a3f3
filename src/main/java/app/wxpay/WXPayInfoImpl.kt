/*
 * Mutable PayInfo holding the seven nullable strings that WechatPayType copies into a WeChat
 * PayReq.
 */
package app.wxpay

import app.bridge.PayInfo

data class WXPayInfoImpl(
    var sign: String? = null,
    var timestamp: String? = null,
    var partnerId: String? = null,
    var packageValue: String? = null,
    var appId: String? = null,
    var nonceStr: String? = null,
    var prepayId: String? = null
): PayInfo
