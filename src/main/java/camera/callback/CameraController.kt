/*
 * Declares camera hardware controls: start, mute, flash, zoom, image saving, preview visibility
 * and lifecycle, reported through a ResultCallback. startCamera does nothing and resolveFile
 * returns null unless overridden, and saveImage2 may throw IOException.
 */
package camera.callback

import java.io.IOException

interface CameraController {
    companion object Orientations {
        val rotations = intArrayOf(0x2, 0x1, 0x0)
    }

    fun setResultCallback(callback: ResultCallback)

    fun startCamera() {

    }

    fun resolveFile(path: String): String? {
        return null
    }

    fun setMuted(enable: Boolean)

    fun setFlashOn(enable: Boolean)

    fun setZoom(zoom: Int)

    @Throws(IOException::class)
    fun saveImage2()

    fun setPreviewVisible(visible: Boolean)

    fun closePreview()

    fun resetCamera()

    fun onDestroy()

    fun onPause()
}
