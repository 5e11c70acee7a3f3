/*
 * Receives success, a failure code with message, or cancellation; implementers must override all
 * three methods.
 */
package app.pay.callback

interface SimpleCallback {
    fun onSuccess()
    fun onFailed(code: Int, message: String?)
    fun onCancel()
}
