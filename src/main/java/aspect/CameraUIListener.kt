package aspect

import android.app.Activity
import com.elvivan.module.common.widget.dialog.MessageXPopup

/** The settings button of the permission aspect's "permanently denied" popup: opens this app's settings page. */
class CameraUIListener(private val activity: Activity) : MessageXPopup.MessageClickListener {
    override fun onSubmit() = PermissionAspect.openAppSettings(activity)
}
