/*
 * Declares what a camera screen must do: run the preview and its lifecycle, control flash, torch
 * and zoom, show loading, toasts and permission prompts, display guides, photo paths, count lists
 * and identify results. Only signatures are given, so the order of calls and any shared state are
 * decided by implementers and their callers. The companion holds the flash icon resources for
 * every implementer, and setPathListener attaches a PathCallback.
 */
package camera.callback

import camera.config.CameraConfigBean
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.module.common.bean.CountNumDemoBean
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.IdentifyBean

interface CameraCallback {

    /**
     * Three flash icon resource ids in the order close, light, auto; arrayListOf returns an
     * ArrayList, so any code that reaches this list can change it at run time.
     */
    companion object FlashModes {
        val flashIconIds = arrayListOf(
            R.mipmap.camera_flash_close,
            R.mipmap.camera_flash_light,
            R.mipmap.camera_flash_auto
        )
    }

    fun showFlashMenu()

    fun hideFlashMenu()

    fun onFlashSwitched()

    fun resetZoom()

    fun showPermissionTip()

    fun hideLoading()

    fun updateCountItem(item: CountNumItemBean?)

    fun isRecording(): Boolean

    fun showPhotoPaths(paths: ArrayList<String>)

    fun startPreview()

    fun stopPreview()

    fun onTakePhoto()

    fun release()

    fun showToast(msg: String?)

    fun setTorchEnabled(enabled: Boolean)

    /**
     * The list may be null, and a null result must be allowed.
     */
    fun findFirstExperience(list: List<FirstExperienceBean>?): FirstExperienceBean?

    fun showGuide()

    fun dismissGuide()

    fun showIdentifyResult(bean: IdentifyBean?)

    fun refreshCounts()

    fun onResume()

    fun pauseCamera()

    fun openGallery()

    fun getFlashModeHolder(): CameraConfigBean

    fun closeCamera()

    fun showLoading()

    fun switchCamera()

    fun getFlashModeList()

    fun requestPermission()

    fun isFlashAvailable(): Boolean

    fun showCountList(list: List<CountNumDemoBean>)

    fun getFlashIndex(): Int

    fun clearCache()

    fun setFlashMode(mode: Int)

    fun onBackPressed()

    fun setRecording(recording: Boolean)

    fun hideToolbar()

    fun showSelectedPaths(paths: ArrayList<String>, flag: Boolean)

    fun hideCountList()

    fun clearSelection()

    fun isGuideShown(): Boolean

    fun isNetworkAvailable(): Boolean

    fun setPathListener(listener: PathCallback)

    fun getCameraId(): Int

    fun onDestroyView()
}
