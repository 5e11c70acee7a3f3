/*
 * Starts the camera screen for callers of the camera service. launchCamera builds an explicit
 * intent for NormalCameraActivity and copies in any extras from the caller. It records the calling
 * activity as the referrer for tracking, then hands the intent to the caller's launcher so the
 * result comes back through onActivityResult.
 */
package app.camera2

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
import app.launcher.ActivityLauncher

@Route(path = "/camera/CameraServiceImpl")
class CameraServiceImpl : ICameraService {
    override fun launchCamera(
        activity: Activity,
        bundle: Bundle?,
        startActivityLauncher: ActivityLauncher,
        onActivityResult: ActivityResultCallback<ActivityResult>
    ) {
        val intent = Intent(activity, NormalCameraActivity::class.java)
        // A null bundle just means the camera starts with no extras.
        bundle?.let {
            intent.putExtras(it)
        }
        // This runs before launch, so the referrer node is already on the intent when the activity
        // starts.
        Tracker.setReferrerTrackNode(intent, activity)
        startActivityLauncher.launch(intent, onActivityResult)
    }

    /**
     * Nothing needs setting up here, so the body is empty.
     */
    override fun init(context: Context?) {
    }
}
