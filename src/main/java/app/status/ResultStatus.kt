package app.status

/**
 * Alipay's resultStatus answers as the pay and login callbacks report them: a number and its
 * message. An answer outside the list is reported as 4000, payment failed.
 */
object ResultStatus {
    private val MESSAGES = mapOf(
        "9000" to "支付成功",
        "8000" to "正在处理中，支付结果未知",
        "4000" to "支付失败",
        "5000" to "重复请求",
        "6001" to "用户中途取消",
        "6002" to "网络连接出错",
        "6004" to "支付结果未知",
    )

    @JvmStatic
    fun errorCode(resultStatus: String?): Int =
        if (resultStatus in MESSAGES) resultStatus!!.toInt() else 4000

    @JvmStatic
    fun errorMessage(resultStatus: String?): String = MESSAGES[resultStatus] ?: MESSAGES.getValue("4000")

    @JvmStatic
    fun codeOf(resultStatus: String?) = errorCode(resultStatus)

    @JvmStatic
    fun messageOf(resultStatus: String?) = errorMessage(resultStatus)
}
