/*
 * Drives the shared camera screen for converting images to a Word document, on top of
 * BaseCameraUI. Each capture first goes through super.showPhotoPaths, then the selected signle or
 * multipe toggle decides what happens next: signle sends the images straight to the picture
 * editor, while multipe keeps collecting and shows a thumbnail with a count. showLoading selects
 * signle by default, and showPermissionTip hands the collected imagePaths and state to the edit
 * route with nextType 6.
 */
package app.camera2

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import route.PicEditRoute
import app.route.ext.navigateFromContext
import camera.base.BaseCameraUI
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import imageloader.ImageLoader
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

/**
 * 描述:图片转Word
 */
class ImageToWordCameraUI(
    context: Context,
    binding: FragmentCameraBinding
) : BaseCameraUI(context, binding) {



    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        // With neither toggle selected, nothing happens beyond the base handling.
        when {
            //单张图片
            binding.signle.isSelected -> {
                context.navigateFromContext(
                    "/picedit/PicEditActivity",
                    bundleOf(
                        "imagePaths" to imagePaths,
                        "config" to state,
                        "currentPageType" to 6,
                        "comeWhere" to 1
                    )
                )
                clearSelection()
            }
            //多张图片
            binding.multipe.isSelected -> {
                binding.inputImagesGroup.visibility=View.VISIBLE
                // Shows the newest capture; last() throws if imagePaths is empty.
                ImageLoader.with(context)
                    .load(imagePaths.last())
                    .set(
                        WebpFrameLoader.FRAME_CACHE_STRATEGY,
                        WebpFrameCacheStrategy.AUTO
                    )
                    .into(binding.inputImages)
                // For example, three collected photos show "3".
                binding.imageNum.text=imagePaths.size.toString()
            }
        }
    }

    override fun showLoading() {
        super.showLoading()
        binding.signleOrMultipeGroup.visibility=View.VISIBLE
        // Selecting signle here makes the next capture open the editor at once, until the user
        // picks multipe.
        binding.signle.isSelected=true
        binding.multipe.isSelected=false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_work)
        binding.guochangCenterTitle.text=context.getString(com.elvivan.module.common.R.string.image_to_word)
    }

    override fun showPermissionTip() {
        context.navigateFromContext(PicEditRoute.picEditPath,
            bundleOf(
                "imagePaths" to imagePaths,
                "config" to state,
                "nextType" to 6
            ))
        clearSelection()
    }


    override fun onBackPressed() {
        // Resets these five state settings to fixed values and does not call super.
        state.bending_correction = false
        state.deMoirePattern = false
        state.flash_type = 2
        state.remove_handwriting = false
        state.camera_orientation = 1
    }



}
