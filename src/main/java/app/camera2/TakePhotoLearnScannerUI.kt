/*
 * Runs a camera screen mode for photo text recognition by overriding base-class hooks. The hooks
 * pick a "recognize" first-use sample, download its images, show a demo panel and open the sample
 * result in an edit route. Captured image paths are sent to an OCR edit route, and multi-capture
 * mode is capped at five images. The hooks share the base class's firstExperience, imagePaths and
 * state, plus the needsRefresh flag. findFirstExperience has to run before the sample's local
 * paths exist, because the other hooks read those paths.
 */
package app.camera2

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.analytics.EventTracker
import imageloader.ImageLoader
import app.http.ApiClient
import app.route.ext.loadWebp
import app.route.ext.navigateFromContext
import app.rx.bindLifecycle
import app.settings.AppSettings
import app.settings.FileStorage
import toast.ToastUtils2
import com.blankj.utilcode.util.TimeUtils
import app.util.FileHashUtils
import camera.base.BaseCameraUI
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.widget.CameraGuideView
import java.util.ArrayList

//拍照识字
class TakePhotoLearnScannerUI(context: Context, binding: FragmentCameraBinding) :
    BaseCameraUI(context, binding) {

    /**
     * Set when the sample edit route is opened; showGuide clears it and restores the capture
     * controls once.
     */
    var needsRefresh = false
    override fun isRecording(): Boolean {
        return true
    }
    override fun getFlashIndex(): Int {
        return 5
    }
    /**
     * Needs result_original_image_path, which downloadImages fills in. If the download has not
     * finished, this only shows a toast. The cast assumes the context is an Activity.
     */
    override fun showFlashMenu() {
        val firstExperience = firstExperience
        if (firstExperience == null || firstExperience.result_original_image_path.isNullOrEmpty()) {
            ToastUtils2.show("数据异常，请稍后重试")
            return
        }
        context.navigateFromContext("/picedit/PicEditSingleActivity", bundleOf("type" to 4, "exper_data" to firstExperience,"title" to "文字识别"))
        (context as Activity).overridePendingTransition(0, 0)
        needsRefresh = true
        // Swaps the demo panel back to the capture controls 500 ms after navigating.
        binding.firstUseGroup.postDelayed({
            hideFlashMenu()
        }, 500)
    }

    /**
     * Hides the first-use panel, shows the capture, all-functions and input-image controls, and
     * notifies the listener's onRetry.
     */
    override fun hideFlashMenu() {
        binding.apply {
            firstUseGroup.isVisible = false
            takePhoto.isVisible = true
            allFunction.isVisible = true
            inputImage.isVisible = true
            listener?.onRetry()
        }
    }

    /**
     * Does the opposite of hideFlashMenu and shows the sample as WebP. It uses the downloaded
     * local path when present, otherwise the remote camera_image.
     */
    override fun resetZoom() {
        binding.apply {
            firstUseGroup.isVisible = true
            takePhoto.isVisible = false
            allFunction.isVisible = false
            inputImage.isVisible = false
        }
        val firstExperienceBean = firstExperience
        firstExperienceBean?.let {
            binding.firstUseImage.loadWebp(if (it.camera_image_path.isNullOrEmpty()) it.camera_image else it.camera_image_path)
        }
    }

    /**
     * Logs the event with source "Recognize" and opens the OCR editor with the current imagePaths,
     * then clears the selection.
     */
    override fun showPermissionTip() {
        EventTracker.trackEvent(context,"vipcenter.open.show", mapOf("source" to "Recognize"))
        context.navigateFromContext(
            "/picedit/OcrEditNewActivity",
            bundleOf("imagePaths" to imagePaths, "orderFromUM" to "Recognize"),
        )
        clearSelection()
    }

    /**
     * Each of the two sample images is fetched only while its local path is empty. The download
     * target is the picture dir, then "pic-", then the remote file name. Any old file at that path
     * is deleted first. On success the bean stores the saved path. The error callback does
     * nothing, so the path stays empty. The context must also be a LifecycleOwner.
     */
    fun downloadImages() {
        firstExperience?.let { firstExperienceBean ->
            if (firstExperienceBean.camera_image_path.isNullOrEmpty()) {
                val createImageLocalPath = FileStorage.getPictureDir() + "pic-" + FileStorage.getFileName(firstExperienceBean.camera_image)
                if (FileHashUtils.exists(createImageLocalPath)) {
                    FileHashUtils.delete(createImageLocalPath)
                }
                ApiClient.downloadImage(firstExperienceBean.camera_image)
                    .asDownload(createImageLocalPath)
                    .bindLifecycle(context as LifecycleOwner)
                    .subscribe({ path -> firstExperienceBean.camera_image_path = path }, { })
            }
            if (firstExperienceBean.result_original_image_path.isNullOrEmpty()) {
                val createEditLocalPath = FileStorage.getPictureDir() + "pic-" + FileStorage.getFileName(firstExperienceBean.result_original_image)
                if (FileHashUtils.exists(createEditLocalPath)) {
                    FileHashUtils.delete(createEditLocalPath)
                }
                ApiClient.downloadImage(firstExperienceBean.result_original_image)
                    .asDownload(createEditLocalPath)
                    .bindLifecycle(context as LifecycleOwner)
                    .subscribe({ path -> firstExperienceBean.result_original_image_path = path }, { })
            }
        }
    }

    /**
     * In single mode the paths go straight to the OCR editor.
     */
    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        if (binding.signle.isSelected) {
            EventTracker.trackEvent(context,"vipcenter.open.show", mapOf("source" to "Recognize"))
            context.navigateFromContext(
                "/picedit/OcrEditNewActivity",
                bundleOf("imagePaths" to imagePaths, "orderFromUM" to "Recognize"),
            )
            clearSelection()
        } else if (binding.multipe.isSelected) {
            // In multi mode only indices 0 to 4 are kept. For example, 7 paths become 5, a toast
            // is shown, the counter reads 5, and the thumbnail shows the fifth path.
            binding.inputImagesGroup.visibility = View.VISIBLE
            if (imagePaths.size > 5) {
                val filterIndexed = imagePaths.filterIndexed { index, _ -> index <= 4 }
                imagePaths.clear()
                imagePaths.addAll(filterIndexed)
                ToastUtils2.show("拍照识字最大限制5张~")
            }
            ImageLoader.with(context)
                .load(imagePaths.last())
                .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.ALL).into(binding.inputImages)
            binding.imageNum.text = imagePaths.size.toString()
        }
    }

    /**
     * Takes the first bean whose textin_route is "recognize". If none matches, the earlier
     * firstExperience stays. Downloads are started on every call.
     */
    override fun findFirstExperience(list: List<FirstExperienceBean>?): FirstExperienceBean? {
        list?.firstOrNull { bean -> bean.textin_route == "recognize" }?.let { bean ->
            firstExperience = bean
        }
        downloadImages()
        return firstExperience
    }

    override fun showGuide() {
        super.showGuide()
        if (needsRefresh) {
            needsRefresh = false
            hideFlashMenu()
        }
    }
    /**
     * Shows the single/multi selector with single mode selected, and sets the recognition icon and
     * title.
     */
    override fun showLoading() {
        super.showLoading()
        binding.signleOrMultipeGroup.visibility = View.VISIBLE
        binding.signle.isSelected = true
        binding.multipe.isSelected = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_ocr)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.take_photo_learn_wrod)
    }

    override fun switchCamera() {
        super.switchCamera()
        binding.consGuide.visibility = View.GONE
    }

    /**
     * The capture guide popup shows only when isFlagTwentyTwo is set and flagProp5 differs from
     * today's "yyyy-MM-dd" string. Tapping the popup hides it. Compact view is switched on at
     * every call.
     */
    override fun getFlashModeList() {
        val date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        AppSettings.setCompactView(true)
        if (AppSettings.isFlagTwentyTwo && AppSettings.flagProp5 != date) {
            val type = CameraGuideView.POPUP_TYPE_CAPTURE
            binding.consGuide.visibility = View.VISIBLE
            binding.cameraGuideView.setPopupType(type)
            binding.cameraGuideView.setOnClick { binding.consGuide.visibility = View.GONE }
        } else {
            binding.consGuide.visibility = View.GONE
        }
    }

    /**
     * Resets the shared state to fixed values: correction, de-moiré and handwriting removal off,
     * flash_type 2 and camera_orientation 1.
     */
    override fun onBackPressed() {
        state.let {
            it.bending_correction = false
            it.deMoirePattern = false
            it.flash_type = 2
            it.remove_handwriting = false
            it.camera_orientation = 1
        }
    }

    /**
     * Returns true and increments the stored counter only for non-VIP users whose counter is below
     * popup_number. For example, with popup_number 3, counts 0, 1 and 2 return true and later
     * calls return false. VIP users, or having no sample, give false.
     */
    override fun isNetworkAvailable(): Boolean {
        return firstExperience?.let {
            if (!AppSettings.isVip && AppSettings.getDurationSeconds() < (it.popup_number)) {
                AppSettings.setDurationSeconds(AppSettings.getDurationSeconds()+1)
                return true
            }
            return false
        }?:false
    }

}
