package callback

/**
 * Told when a permission flow of the app's popups has ended and the screen may go on.
 */
fun interface PermissionCallback {
    fun onGranted()
}
