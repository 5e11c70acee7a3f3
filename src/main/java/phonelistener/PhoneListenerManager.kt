/*
 * Starts and stops PhoneListenerService through ServiceUtils. Each call checks first whether the
 * service is running, so a running service is not started again and a stopped one is not stopped
 * again.
 */
package phonelistener

import android.content.Context
import app.settings.PermissionGroups
import com.elvivan.implement_module_function.service.PhoneListenerService
import com.blankj.utilcode.util.ServiceUtils
object PhoneListenerManager {
    @JvmStatic
    fun stopListenerService() {
        if (ServiceUtils.isServiceRunning(PhoneListenerService::class.java)) {
            ServiceUtils.stopService(PhoneListenerService::class.java)
        }
    }

    @JvmStatic
    fun startListenerIfPermitted(context: Context): Boolean {
        // Returns false and starts nothing when the config reports blocked or any permission in
        // PermissionGroups is missing.
        if (CallListenerConfig.isBlocked() || !PermissionGroups.hasAllPermissions(context)) {
            return false
        }
        if (!ServiceUtils.isServiceRunning(PhoneListenerService::class.java)) {
            ServiceUtils.startService(PhoneListenerService::class.java)
        }
        // Returns true both when the service was just started and when it was already running.
        return true
    }
}
