/*
 * Declares a camera-launch service as an ARouter provider, so callers can reach the camera through
 * the router without depending on its implementation.
 */
package com.elvivan.export_module_camera.service

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.alibaba.android.arouter.facade.template.IProvider
import app.launcher.ActivityLauncher

interface ICameraService : IProvider {
  /**
   * Takes the calling activity, an optional bundle that may be null, a launcher and a callback
   * typed to ActivityResult.
   */
  fun launchCamera(
    activity: Activity,
    bundle: Bundle?,
    launcher: ActivityLauncher,
    callback: ActivityResultCallback<ActivityResult>
  )
}
