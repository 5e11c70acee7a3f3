/*
 * Camera screen for area measurement built on BaseCameraUI. It hooks into the base class at three
 * points. After a capture it opens the area measurement screen with the first image. When loading
 * it fixes single mode and sets the area title and icon. On back it resets the shared capture
 * state.
 */
package app.camera2

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.route.ext.navigateFromContext
import camera.base.BaseCameraUI
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding

/**
 * 技术用途：面积测量拍照实现类
 */
class AreaPhotoFragment(
    context: Context,
    binding: FragmentCameraBinding
) : BaseCameraUI(context, binding) {
    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        // showLoading selects signle and hides the mode group, so single mode is the only path
        // here.
        if (binding.signle.isSelected) {
            // Only imagePaths[0] is passed on; an empty list throws IndexOutOfBoundsException at
            // this index.
            context.navigateFromContext("/measure/AreaPhotoActivity",
                bundleOf(
                    "imagePath" to imagePaths[0],
                )
            )
            clearSelection()
        }
    }
    override fun showLoading() {
        super.showLoading()
        binding.signleOrMultipeGroup.visibility = View.GONE
        binding.signle.isSelected = true
        binding.multipe.isSelected = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_area)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.take_photo_area)
    }

    /**
     * This override is empty, so this screen adds nothing for this hook.
     */
    override fun showPermissionTip() {
    }

    override fun getFlashIndex(): Int {
        return 1
    }

    /**
     * Sets the five state fields to fixed values and never calls super, so no base back handling
     * runs from here.
     */
    override fun onBackPressed() {
        state.bending_correction = false
        state.deMoirePattern = false
        state.flash_type = 2
        state.remove_handwriting = false
        state.camera_orientation = 1
    }

}
