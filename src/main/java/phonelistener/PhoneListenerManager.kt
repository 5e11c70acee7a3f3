package phonelistener

import android.content.Context
import app.settings.PermissionGroups
import com.elvivan.implement_module_function.service.PhoneListenerService
import IlI1I11i11.iI1lIiiI1I1l111_2

object PhoneListenerManager {
    @JvmStatic
    fun stopListenerService() {
        if (iI1lIiiI1I1l111_2.IllIIl1II1(PhoneListenerService::class.java)) {
            iI1lIiiI1I1l111_2.stopService(PhoneListenerService::class.java)
        }
    }

    @JvmStatic
    fun startListenerIfPermitted(context: Context): Boolean {
        // Returns false and starts nothing when the call listener config is blocked or any
        // permission in the group is missing.
        if (CallListenerConfig.isBlocked() || !PermissionGroups.hasAllPermissions(context)) {
            return false
        }
        if (!iI1lIiiI1I1l111_2.IllIIl1II1(PhoneListenerService::class.java)) {
            iI1lIiiI1I1l111_2.startService(PhoneListenerService::class.java)
        }
        // True means the gates passed, not that a new start happened here.
        return true
    }
}
