/*
 * Receives success, a failure code with message, or cancellation; onCancel defaults to doing
 * nothing, so implementers may omit it.
 */
package app.pay.callback

interface PayCallback {
    fun onSuccess()
    fun onFailed(code: Int, message: String?)
    fun onCancel() {}
}
