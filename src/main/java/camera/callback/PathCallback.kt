/*
 * Receives enable, cancel, confirm, retry, saving and visibility signals; resolvePath returns null
 * unless an implementer overrides it.
 */
package camera.callback

interface PathCallback {
    fun setEnabled(enable: Boolean)

    fun onCancel()

    fun onConfirm()

    fun onRetry()

    fun setSaving(saving: Boolean)

    fun setVisible(visible: Boolean)

    fun resolvePath(path: String): String? {
        return null
    }
}
