/*
 * Holds the authorization string and signature for an Alipay login.
 */
package app.auth.alipay

import app.bridge.LoginInfo

data class AliAuthInfo(
    var authInfo: String? = null,
    var sign: String? = null
) : LoginInfo {
    /**
     * AliPayLogin sends this text to authV2, so its format matters.
     */
    override fun toString(): String {
        return "AliAuthInfoImpl{" +
                "authInfo='" + authInfo + '\''.toString() +
                ", sign='" + sign + '\''.toString() +
                '}'.toString()
    }

}
