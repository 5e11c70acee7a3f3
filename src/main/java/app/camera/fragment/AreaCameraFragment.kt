/*
 * Camera panel for measuring area from one photo. initSettings hides the single/multiple switch
 * and selects single, so every call to addImages takes the single branch. In that branch, the
 * first stored path goes to the area measurement screen, and the stored images are then cleared.
 */
package app.camera.fragment

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.aspect.camera.CameraPanel
import app.shared.image.navigateFromContext
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding

/**
 * 查看面积相机
 */
class AreaCameraFragment(context: Context, binding: FragmentCameraBinding): CameraPanel(context, binding) {

     override fun getMaxImageCount(): Int {
        return 1
    }

    override fun resetTips() {
        config.isCropEnabled = false
        config.isFlashEnabled = false
        config.maxImageCount = 2
        config.isAutoSave = false
        config.defaultMode = 1
    }

    /**
     * Left empty, so this panel never opens a multi-picture editor.
     */
    override fun openMultiPicEdit() {}

    override fun initSettings() {
        super.initSettings()
        binding.signleOrMultipeGroup.visibility = View.GONE
        binding.signle.isSelected = true
        binding.multipe.isSelected = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_area)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.take_photo_area)
    }
    override fun addImages(path: ArrayList<String>) {
        super.addImages(path)
        // imagePaths[0] is read after super.addImages has run. clearImages follows the navigation
        // so that the next capture starts from index 0 again.
        if (binding.signle.isSelected) {
            //查看面积测量
            navigateFromContext(context, "/measure/AreaPhotoActivity", bundleOf(
                "imagePath" to imagePaths[0]
            ))
            clearImages()
        }
    }
}
