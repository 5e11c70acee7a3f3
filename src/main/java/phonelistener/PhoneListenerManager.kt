package phonelistener

import android.content.Context
import app.settings.AppSettings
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
        // Returns false and starts nothing when call show is off or any permission in the group
        // is missing.
        if (!AppSettings.isRingingNotifyEnabled() || !PermissionGroups.hasAllPermissions(context)) {
            return false
        }
        if (!ServiceUtils.isServiceRunning(PhoneListenerService::class.java)) {
            ServiceUtils.startService(PhoneListenerService::class.java)
        }
        // True means the gates passed, not that a new start happened here.
        return true
    }
}
