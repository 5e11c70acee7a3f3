/*
 * Sends captured pictures on to an editor for the image-to-word flow instead of returning them to
 * a caller. The mode group stays visible and single-shot is preselected. In single-shot mode, each
 * capture immediately opens the single-page editor with page type 6. In multi-shot mode, captures
 * collect with a thumbnail and count until onConfirm opens the multi-page editor with next type 6.
 * Both paths call clearImages after navigating.
 */
package app.camera.fragment

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import app.aspect.camera.CameraPanel
import app.shared.image.navigateFromContext
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import constants.CameraConstants
import imageload.ImageLoader
import app.shared.kotlin.TabListUtils
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

class CameraWorkPresenter(context: Context,binding: FragmentCameraBinding) : CameraPanel(context,binding) {
    /**
     * Resetting writes fixed values rather than toggling: three flags become false, havedUseModel
     * becomes 2 and firstImportImageGuideXpopup becomes 1.
     */
    override fun resetTips() {
        config.cameraRecognizeWordXpopupTime = false
        config.havedShowSelectGuideXpopup = false
        config.havedUseModel = 2
        config.firstCountResultXpopup = false
        config.firstImportImageGuideXpopup = 1
    }

    override fun initSettings() {
        super.initSettings()
        // The mode switch is shown here, so the user can change between the two branches of
        // addImages.
        binding.signleOrMultipeGroup.visibility = View.VISIBLE
        //单拍模式
        binding.signle.isSelected = true
        binding.multipe.isSelected = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_work)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.image_to_word)
    }

    /**
     * 拍照新增,单拍，多拍逻辑
     */
    override fun addImages(path: ArrayList<String>) {
        super.addImages(path)
        if (binding.signle.isSelected) {
            //单拍
            navigateFromContext(
                context, "/picedit/PicEditActivity",
                bundleOf(
                    "imagePaths" to imagePaths,
                    "config" to config,
                    "currentPageType" to 6,
                    "comeWhere" to 1
                )
            )
            // This is called only after the bundle has been built from imagePaths and handed to
            // navigateFromContext.
            clearImages()
        } else if (binding.multipe.isSelected) {
            //多拍
            binding.inputImagesGroup.visibility = View.VISIBLE
            ImageLoader.with(context)
                .load(TabListUtils.toUriList(imagePaths))
                .set(
                    WebpFrameLoader.FRAME_CACHE_STRATEGY,
                    CameraConstants.WEBP_OPTION_VALUE
                )
                .into(binding.inputImages)
            binding.imageNum.text = "${imagePaths.size}"
        }
    }

    /**
     * This navigates whatever the image count, including zero, and always uses the multi-page
     * editor.
     */
    override fun onConfirm() {
        navigateFromContext(
            context, "/picedit/PicEditMutipleActivity",
            bundleOf(
                "imagePaths" to imagePaths,
                "config" to config,
                "nextType" to 6,
            )
        )
        clearImages()
    }
}
