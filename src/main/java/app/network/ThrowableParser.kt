package app.network

/**
 * A request's failure as the screens show it: the message (errorMsg) and the code (errorCode,
 * -1 when the failure carries none).
 */
object ThrowableParser {
    @JvmStatic fun parse(t: Throwable) = t.errorMsg()
    @JvmStatic fun parseMessage(t: Throwable) = t.errorMsg()
    @JvmStatic fun errorMessage(t: Throwable) = t.errorMsg()
    @JvmStatic fun getErrorMessage(t: Throwable) = t.errorMsg()
    @JvmStatic fun getMessage(t: Throwable) = t.errorMsg()
    @JvmStatic fun errorCode(t: Throwable) = t.errorCode()
    @JvmStatic fun getErrorCode(t: Throwable) = t.errorCode()
    @JvmStatic fun parseCode(t: Throwable) = t.errorCode()
    @JvmStatic fun getCode(t: Throwable) = t.errorCode()
    @JvmStatic fun parseStatus(t: Throwable) = t.errorCode()
}
