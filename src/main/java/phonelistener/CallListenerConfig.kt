package phonelistener

import android.os.Build
import com.blankj.utilcode.util.RomUtils

/**
 * Whether this device may run the call listener: a non-Huawei device on Huawei's ROM may not, as
 * the call-show screens tell the user.
 */
object CallListenerConfig {
    @JvmStatic
    fun isBlocked() = !Build.MANUFACTURER.equals("Huawei", true) && RomUtils.getRomInfo().name.equals("Huawei", true)
}
