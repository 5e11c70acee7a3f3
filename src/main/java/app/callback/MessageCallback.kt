/*
 * Single-method callback that receives one message string.
 */
package app.callback

interface MessageCallback {
    fun onMessage(message: String)
}
