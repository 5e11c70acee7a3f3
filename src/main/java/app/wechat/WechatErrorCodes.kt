/*
 * Maps this app's own WeChat error codes, 1000 to 1003, to fixed messages. getMessage returns null
 * for any other code, including the codes that BaseResp.ErrCode defines.
 */
package app.wechat

import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 微信错误码
 */
object WechatErrorCodes : BaseResp.ErrCode {

    /**
     * 未安装微信或当前微信版本不支持该操作
     */
    const val ERROR_NOT_INSTALLED = 1000

    /**
     * 订单参数不合法
     */
    const val ERROR_ORDER_PARAMS_INVALID = 1001

    /**
     * 分享参数不合法
     */
    const val ERROR_SHARE_PARAMS_INVALID = 1002

    /**
     * 微信授权失败
     */
    const val ERROR_AUTH_FAILED = 1003


    const val MSG_NOT_INSTALLED = "未安装微信或当前微信版本不支持该操作"

    const val MSG_ORDER_PARAMS_INVALID = "订单参数不合法"

    const val MSG_SHARE_PARAMS_INVALID = "分享参数不合法"

    const val MSG_AUTH_FAILED = "微信授权失败"

    private val MESSAGES = HashMap<Int, String>()

    fun getMessage(errCode: Int): String? {
        return MESSAGES[errCode]
    }

    /**
     * Runs after the MESSAGES initializer above because Kotlin applies property initializers and
     * init blocks in source order; placed higher, it would write to a map that is not yet created.
     */
    init {
        MESSAGES[ERROR_NOT_INSTALLED] = MSG_NOT_INSTALLED
        MESSAGES[ERROR_ORDER_PARAMS_INVALID] = MSG_ORDER_PARAMS_INVALID
        MESSAGES[ERROR_SHARE_PARAMS_INVALID] = MSG_SHARE_PARAMS_INVALID
        MESSAGES[ERROR_AUTH_FAILED] = MSG_AUTH_FAILED
    }
}
