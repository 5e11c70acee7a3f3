/*
 * Single-method callback that hands a String result to its caller.
 */
package app.callback

/**
 * 字符串结果回调
 */
interface StringCallback {
    fun onString(string: String)
}
