/*
 * Maps a failure from a network call to a message for display and to a numeric code. errorMsg
 * takes the first branch that matches the exception type. errorCode gives the HTTP status, the
 * parse error code as an Int, or -1 for anything else.
 */
@file:JvmName("ErrorUtilsKt")

package app.network

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

fun Throwable.errorMsg(): String {
    val errorMsg: String
    // Timeouts are matched before ConnectException, and ParseException falls back to its code
    // when message is null.
    when (this) {
        is UnknownHostException -> {
            // The message depends on whether the device currently reports any network connection.
            errorMsg = if (!NetworkUtils.isConnected()) {
                "网络连接不可用，请稍后重试"
            } else {
                "当前无网络，请检查你的网络设置"
            }
        }
        is SocketTimeoutException, is TimeoutException -> {
            errorMsg = "连接超时，请稍后再试"
        }
        is ConnectException -> {
            errorMsg = "网络不给力，请稍候重试"
        }
        is HttpStatusCodeException -> {
            val code = this.statusCode
            // Only 4xx and 5xx statuses get fixed texts; any other status, such as 302, appends
            // the exception message.
            if (code in 400..499) {
                errorMsg = "服务器无法处理请求"
            } else if (code in 500..599) {
                errorMsg = "服务器处理请求出错"
            } else {
                errorMsg = "请求失败 ${this.message}"
            }
        }
        is JsonSyntaxException -> {
            errorMsg = "数据解析失败,请稍后再试"
        }
        is ParseException -> {
            errorMsg = this.message ?: this.errorCode
        }
        else -> {
            errorMsg = this.message ?: this.toString()
        }
    }
    return errorMsg
}

/**
 * ParseException carries its code as a string, so "401" yields 401 while a non-numeric code yields
 * -1.
 */
fun Throwable.errorCode(): Int {
    return when (this) {
        is HttpStatusCodeException -> this.statusCode
        is ParseException -> this.errorCode.toIntOrNull() ?: -1
        else -> -1
    }
}
