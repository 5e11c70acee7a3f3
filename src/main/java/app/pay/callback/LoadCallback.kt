/*
 * Receives a load's outcome: a nullable result string, a failure code with message, or
 * cancellation.
 */
package app.pay.callback

interface LoadCallback {
    fun onSuccess(result: String?)
    fun onFailed(code: Int, message: String?)
    fun onCancel()
}
