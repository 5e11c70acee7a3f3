/*
 * Starts and stops PhoneListenerService, checking ServiceUtils.isServiceRunning first so each call
 * acts only when needed.
 */
package app.feed.ad

import app.shared.permission.PhonePermissionHelper
import app.shared.service.ServiceUtils

import android.content.Context

import com.elvivan.implement_module_function.service.PhoneListenerService

object PhoneListenerHelper {

    @JvmStatic
    fun stopPhoneListener() {
        if (ServiceUtils.isServiceRunning(PhoneListenerService::class.java)) {
            ServiceUtils.stopService(PhoneListenerService::class.java)
        }
    }

    @JvmStatic
    fun startPhoneListenerIfAllowed(context: Context): Boolean {
        // Returns true whenever the camera is inactive and permission is held, including when the
        // service was already running.
        if (!CameraUIListener.isCameraActive() && PhonePermissionHelper.hasPermission(context)) {
            if (!ServiceUtils.isServiceRunning(PhoneListenerService::class.java)) {
                ServiceUtils.startService(PhoneListenerService::class.java)
            }
            return true
        }
        return false
    }
}
