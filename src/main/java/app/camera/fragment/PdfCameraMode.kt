/*
 * Runs the image-to-PDF camera mode on top of CameraModeBase. Crop, filter and watermark are off,
 * and only the destination of the images changes. With signle selected, each pick opens the
 * single-page editor at once and closes the camera. With multipe selected, picks build up as a
 * thumbnail and count until onBatchConfirm sends them all to the multi-page editor.
 */
package app.camera.fragment

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.camera.fragment.CameraModeBase
import app.shared.image.navigateFromContext
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import constants.CameraConstants
import imageloader.ImageLoader
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

/**
 * PDF 转换模式 - 支持多张图片顺序拍摄
 */
class PdfCameraMode(context: Context, binding: FragmentCameraBinding) :
    CameraModeBase(context, binding) {

    override fun initConfig() {
        config.setCropEnabled(false)
        config.setFilterEnabled(false)
        config.setEditMode(2)
        config.setWatermarkEnabled(false)
        config.setSourceType(1)
    }

    override fun onBatchConfirm() {
        // 多张图片拍摄完成，打开多页编辑界面
        val bundle = bundleOf(
            "imagePaths" to imagePaths,
            "config" to config,
            "nextType" to 7
        )
        // The shared config travels with the paths, and nextType 7 is passed to the multi-page
        // editor as it is.
        navigateFromContext(context, "/picedit/PicEditMutipleActivity", bundle)
        closeCamera()
    }

    override fun setupModeViews() {
        super.setupModeViews()
        binding.signleOrMultipeGroup.visibility = View.VISIBLE
        // PDF模式支持单张和多张图片选择
        binding.signle.isSelected = true
        binding.multipe.isSelected = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_pdf)
        binding.guochangCenterTitle.setText(context.getString(com.elvivan.module.common.R.string.image_to_pdf))
    }

    override fun onImagePicked(path: ArrayList<String>) {
        super.onImagePicked(path)
        // 单张图片直接进入编辑界面，多张图片显示在输入区域
        if (binding.signle.isSelected) {
            // Carries the config, currentPageType 7 and comeWhere 1 along with the paths, and the
            // camera closes right after navigating.
            val bundle = bundleOf(
                "imagePaths" to imagePaths,
                "config" to config,
                "currentPageType" to 7,
                "comeWhere" to 1
            )
            navigateFromContext(context, "/picedit/PicEditActivity", bundle)
            closeCamera()
        } else if (binding.multipe.isSelected) {
            // No limit is applied here. Every collected path stays in imagePaths; the thumbnail
            // shows the last one and the counter the total.
            binding.inputImagesGroup.visibility = View.VISIBLE
            ImageLoader.with(context).load(imagePaths.last()).set(
                WebpFrameLoader.FRAME_CACHE_STRATEGY, CameraConstants.AVATAR_SIZE
            ).into(binding.inputImages)
            binding.imageNum.text = imagePaths.size.toString()
        }
    }

}
