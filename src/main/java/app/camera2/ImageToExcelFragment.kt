/*
 * Camera screen for converting images to Excel, built on BaseCameraUI. showLoading fixes the UI to
 * single mode with the Excel icon and title. Each capture then opens PicEdit with page type 8.
 * Back resets the shared capture state.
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
 * 技术用途：图片转excel实现类
 */
class ImageToExcelFragment(
    context: Context,
    binding: FragmentCameraBinding
) : BaseCameraUI(context, binding) {
    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        // The mode group is hidden and signle is selected in showLoading, so single mode is the
        // path that runs here.
        if (binding.signle.isSelected) {
            //单页识别
            context.navigateFromContext("/picedit/PicEditActivity",
                bundleOf(
                    "imagePaths" to imagePaths,
                    "config" to state,
                    "currentPageType" to 8,
                    "comeWhere" to 1,
                ))
            clearSelection()
        }
    }

    /**
     * This override is empty, so this screen adds nothing for this hook.
     */
    override fun showPermissionTip() {
    }

    override fun getFlashIndex(): Int {
        return 1
    }

    override fun showLoading() {
        super.showLoading()
        binding.signleOrMultipeGroup.visibility = View.GONE
        binding.signle.isSelected = true
        binding.multipe.isSelected = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_excel)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.image_to_excel)
    }

    /**
     * Sets the five state fields to fixed values without calling super.
     */
    override fun onBackPressed() {
        state.bending_correction = false
        state.deMoirePattern = false
        state.flash_type = 2
        state.remove_handwriting = false
        state.camera_orientation = 1
    }

}
