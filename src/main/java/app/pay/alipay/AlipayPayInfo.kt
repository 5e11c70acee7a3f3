/*
 * Holds the Alipay order string passed to the payment launcher as its PayInfo.
 */
package app.pay.alipay

import app.bridge.PayInfo

data class AlipayPayInfo(
    var orderInfo: String? = null,
) : PayInfo {
    override fun toString(): String {
        return "AliPayInfoImpl{" +
                "orderInfo='" + orderInfo + '\'' +
                '}'
    }
}
