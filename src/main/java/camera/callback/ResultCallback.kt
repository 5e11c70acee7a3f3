/*
 * Reports a start and a possibly null result path; onFinish does nothing unless overridden.
 */
package camera.callback

interface ResultCallback {
    fun onResult(path: String?)

    fun onStart()

    fun onFinish() {

    }
}
