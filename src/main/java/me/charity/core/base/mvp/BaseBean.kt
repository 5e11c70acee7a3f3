package me.charity.core.base.mvp

/**
 * The server's answer to a request: its code (200 when it succeeded, 401 when the login lapsed),
 * a message and the data asked for.
 */
class BaseBean<T> {
    var code = 0
    var message: String? = null
    var data: T? = null

    val isSuccess: Boolean get() = code == 200
    val isTokenInvalid: Boolean get() = code == 401
}
