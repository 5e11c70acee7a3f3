/*
 * Hands captured or imported image paths back to the calling activity as its result, instead of
 * opening another screen. Confirming, `addImages` and `addImagesWithFlag` each put `imagePaths`
 * under "data" and a front flag under "isFront", set `RESULT_OK` and finish the activity.
 * `initSettings` hides most controls, including `flashLight`. Every path casts `context` to
 * `Activity`, so this mode only works when it is hosted directly by an activity.
 */
package app.camera.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import app.camera.fragment.CameraModeBase
import com.blankj.utilcode.util.LogUtils

class CameraResultMode(context: Context, binding: FragmentCameraBinding) : CameraModeBase(context, binding) {

    override fun onConfirm() {
        // Throws ClassCastException if the mode was built with a non-Activity context.
        val _activity = context as Activity
        val re = Intent().apply {
            LogUtils.dTag("这里是怎么过去得呢", "1111", "====")
            putExtra("data", imagePaths)
            // `initSettings` sets `flashLight` to GONE, so this reports true unless other code has
            // made the flash control visible since.
            putExtra("isFront", binding.flashLight.visibility == View.GONE)
        }
        _activity.setResult(Activity.RESULT_OK, re)
        _activity.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun addImagesWithFlag(path: ArrayList<String>, fromAlbum: Boolean) {
        // The base call runs first, so any paths it records are already in `imagePaths` when the
        // result is built.
        super.addImagesWithFlag(path, fromAlbum)
        val _activity = context as Activity
        val re = Intent().apply {
            putExtra("data", imagePaths)
            putExtra("isFront", binding.flashLight.visibility == View.GONE)
        }
        _activity.setResult(Activity.RESULT_OK, re)
        _activity.finish()
    }

    override fun resetTips() {
    }

    override fun setCaptureSound(isSingle: Boolean) {
        // Keeps exactly one of the two selection flags set.
        binding.signle.isSelected = isSingle
        binding.multipe.isSelected = isSingle.not()
    }

    override fun showGridPanel() {
    }

    override fun initSettings() {
        super.initSettings()
        binding.bending.visibility = View.GONE
        binding.moreText.visibility = View.GONE
        binding.deMoirePatten.visibility = View.GONE
        // With the group hidden, the user cannot change the `signle` selection set below.
        binding.signleOrMultipeGroup.visibility = View.GONE
        binding.allFunction.visibility = View.GONE
        binding.flashLight.visibility = View.GONE
        binding.cameraSwitch.visibility = View.VISIBLE
        binding.imgIdentpicPerson.visibility = View.VISIBLE

        binding.signle.isSelected = true
        binding.multipe.isSelected = false

    }

    override fun addImages(path: ArrayList<String>) {
        super.addImages(path)
        val _activity = context as Activity
        val re = Intent().apply {
            putExtra("data", imagePaths)
            // Unlike the other two result paths, this one always reports false instead of reading
            // the flash visibility.
            putExtra("isFront", false)
        }
        _activity.setResult(Activity.RESULT_OK, re)
        _activity.finish()
    }

}
