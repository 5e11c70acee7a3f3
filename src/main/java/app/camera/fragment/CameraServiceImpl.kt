/*
 * Registers, through ARouter, the camera service that opens NormalCameraActivity for a result. Any
 * bundle passed in is copied onto the intent as extras, and ActivityLauncher delivers the
 * activity's result to onActivityResult. init does nothing.
 */
package app.camera.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.Tracker
import com.elvivan.export_module_camera.service.ICameraService
import com.elvivan.implement_module_camera.activity.NormalCameraActivity
import launcher.ActivityLauncher

@Route(path = "/camera/CameraServiceImpl")
class CameraServiceImpl : ICameraService {

    override fun startCameraForResult(
        activity: Activity,
        bundle: Bundle?,
        startActivityLauncher: ActivityLauncher,
        onActivityResult: ActivityResultCallback<ActivityResult>
    ) {
        val intent = Intent(activity, NormalCameraActivity::class.java).apply { bundle?.let { putExtras(it) } }
        // The referrer node is set on the intent itself, so this has to happen before launch to
        // travel with the started activity.
        Tracker.setReferrerTrackNode(intent, activity)
        startActivityLauncher.launch(intent, onActivityResult)
    }

    override fun init(context: Context?) {
    }
}
