/*
 * Runs the OCR camera mode on top of CameraModeBase. It fixes the capture config and sends images
 * to the OCR editor, either at once in single mode or as a batch of at most five. It also runs a
 * daily guide overlay and a first-use demo. The demo flows in order: onFirstExperienceLoaded picks
 * the recognize entry and downloads its images into the bean, showFirstExperience displays it, and
 * onFirstExperienceClick opens the editor only once the result image is local. isJumping carries
 * that launch over to onResume.
 */
package app.camera.fragment

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import app.camera.fragment.CameraModeBase
import app.helper.AppConfig
import app.helper.StoragePaths
import app.http.request.RequestBuilder
import app.shared.image.loadImage
import app.shared.image.navigateFromContext
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.widget.CameraGuideView
import constants.CameraConstants
import imageloader.ImageLoader
import rxlife.RxLifecycle
import toast.ToastUtils2
import utils.DateFormatUtils
import app.util.FileUtils
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

/**
 * OCR文字识别模式
 */
class OcrCameraMode(context: Context, binding: FragmentCameraBinding) :
    CameraModeBase(context, binding) {

    /**
     * Set when the demo editor is launched. The next onResume clears it and restores the normal
     * camera controls.
     */
    private var isJumping = false

    /**
     * Crop, filter and watermark are turned off for OCR captures, while editMode 2 and sourceType
     * 1 are handed to the shared config as they are.
     */
    override fun initConfig() {
        config.setCropEnabled(false)
        config.setFilterEnabled(false)
        config.setEditMode(2)
        config.setWatermarkEnabled(false)
        config.setSourceType(1)
    }

    /**
     * Every path collected in this session goes to the OCR editor, and then the camera is closed.
     */
    override fun onBatchConfirm() {
        val bundle = bundleOf(
            "imagePaths" to imagePaths
        )
        navigateFromContext(context, "/picedit/OcrEditNewActivity", bundle)
        closeCamera()
    }

    override fun resetViews() {
        super.resetViews()
        binding.guideLayout.visibility = View.GONE
    }

    override fun showGuide() {
        // Formatted as yyyy-MM-dd, so the check below works per calendar day: a stored date equal
        // to today's string keeps the guide hidden.
        val today = DateFormatUtils.getNowString(DateFormatUtils.getSafeDateFormat("yyyy-MM-dd"))
        // This flag is set on every call, whether or not the guide ends up shown.
        AppConfig.ocrModeOpened = true
        // 引导每天最多显示一次
        if (AppConfig.ocrGuideEnabled && AppConfig.ocrGuideDate != today) {
            binding.guideLayout.visibility = View.VISIBLE
            binding.cameraGuideView.setPopupType(CameraGuideView.POPUP_TYPE_OCR)
            binding.cameraGuideView.setOnClick { binding.guideLayout.visibility = View.GONE }
            return
        }
        binding.guideLayout.visibility = View.GONE
    }

    override fun showFirstExperience() {
        binding.firstUseGroup.visibility = View.VISIBLE
        binding.bottomControls.visibility = View.GONE
        binding.modeTabs.visibility = View.GONE
        binding.topBar.visibility = View.GONE
        val bean = firstExperience
        if (bean != null) {
            // 本地图片未下载完成时使用网络图片
            binding.firstUseImage.loadImage(
                if (bean.camera_image_path.isNullOrEmpty()) bean.camera_image else bean.camera_image_path
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (isJumping) {
            isJumping = false
            hideFirstExperience()
        }
    }

    /**
     * Takes the first bean whose textin_route is recognize and stops there. A null list or no
     * match leaves firstExperience as it was, and downloads still start for whatever it holds.
     */
    override fun onFirstExperienceLoaded(list: List<FirstExperienceBean>?): FirstExperienceBean? {
        if (list != null) {
            for (bean in list) {
                if (bean.textin_route == "recognize") {
                    firstExperience = bean
                    break
                }
            }
        }
        downloadExperienceImages()
        return firstExperience
    }

    fun downloadExperienceImages() {
        val bean = firstExperience
        if (bean != null) {
            // Each image is fetched only while its local path is empty. A failed download leaves
            // the path empty, so a later call tries again.
            if (bean.camera_image_path.isNullOrEmpty()) {
                // The target is the image cache dir plus pic- plus the name from
                // StoragePaths.fileNameOf. Any file already there is deleted before the new
                // download.
                val cameraImagePath = StoragePaths.imageCacheDir() + "pic-" + StoragePaths.fileNameOf(bean.camera_image)
                if (FileUtils.isFileExists(cameraImagePath)) {
                    FileUtils.delete(cameraImagePath)
                }
                val observable = RequestBuilder.get(bean.camera_image).asDownload(cameraImagePath)
                // context must be a LifecycleOwner, or this cast throws. On success the downloaded
                // path is stored on the bean; errors are ignored.
                RxLifecycle.bindLifecycle(observable, context as LifecycleOwner)
                    .subscribe({ bean.camera_image_path = it }, { })
            }
            if (bean.result_original_image_path.isNullOrEmpty()) {
                val originImagePath = StoragePaths.imageCacheDir() + "pic-" + StoragePaths.fileNameOf(bean.result_original_image)
                if (FileUtils.isFileExists(originImagePath)) {
                    FileUtils.delete(originImagePath)
                }
                val observable = RequestBuilder.get(bean.result_original_image).asDownload(originImagePath)
                RxLifecycle.bindLifecycle(observable, context as LifecycleOwner)
                    .subscribe({ bean.result_original_image_path = it }, { })
            }
        }
    }

    override fun onFirstExperienceClick() {
        // The demo opens only once result_original_image_path has been downloaded. With no bean,
        // or no local file yet, the user gets the error toast instead.
        if (firstExperience != null) {
            val bean = firstExperience!!
            if (!bean.result_original_image_path.isNullOrEmpty()) {
                val bundle = bundleOf(
                    "type" to 4,
                    "exper_data" to firstExperience,
                    "title" to "文字识别"
                )
                navigateFromContext(context, "/picedit/PicEditSingleActivity", bundle)
                (context as Activity).overridePendingTransition(0, 0)
                // Both the delayed hide and onResume restore the controls, so the overlay goes
                // away whether or not the user returns within 500 ms.
                isJumping = true
                binding.firstUseGroup.postDelayed({ hideFirstExperience() }, 500L)
                return
            }
        }
        ToastUtils2.showShort("数据异常，请稍后重试")
    }

    override fun hideFirstExperience() {
        binding.firstUseGroup.visibility = View.GONE
        binding.bottomControls.visibility = View.VISIBLE
        binding.modeTabs.visibility = View.VISIBLE
        binding.topBar.visibility = View.VISIBLE
        modeListener?.onExperienceFinished()
    }

    override fun setupModeViews() {
        super.setupModeViews()
        binding.signleOrMultipeGroup.visibility = View.VISIBLE
        // OCR模式支持单张和多张图片选择
        binding.signle.isSelected = true
        binding.multipe.isSelected = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_ocr)
        binding.guochangCenterTitle.setText(context.getString(com.elvivan.module.common.R.string.take_photo_learn_wrod))
    }

    override fun onImagePicked(path: ArrayList<String>) {
        super.onImagePicked(path)
        // maxImage is true when signle is selected, and then the picked image goes straight to the
        // editor.
        val maxImage = binding.signle.isSelected
        if (maxImage) {
            // 单张图片直接进入文字识别编辑页面
            val bundle = bundleOf(
                "imagePaths" to imagePaths
            )
            navigateFromContext(context, "/picedit/OcrEditNewActivity", bundle)
            closeCamera()
        } else if (binding.multipe.isSelected) {
            binding.inputImagesGroup.visibility = View.VISIBLE
            // Caps the batch at five, matching getMaxImageCount. With seven paths, indices 0 to 4
            // are kept, imagePaths is rebuilt from them, and the toast explains the limit.
            if (imagePaths.size > 5) {
                val bean = ArrayList<String>()
                imagePaths.forEachIndexed { index, s ->
                    if (index <= 4) {
                        bean.add(s)
                    }
                }
                imagePaths.clear()
                imagePaths.addAll(bean)
                ToastUtils2.showShort("拍照识字最大限制5张~")
            }
            // The thumbnail shows the most recent path, and the counter shows the count after
            // trimming.
            ImageLoader.with(context).load(imagePaths.last()).set(
                WebpFrameLoader.FRAME_CACHE_STRATEGY, CameraConstants.AVATAR_SIZE
            ).into(binding.inputImages)
            binding.imageNum.text = imagePaths.size.toString()
        }
    }

    override fun shouldShowExperiencePopup(): Boolean {
        val bean = firstExperience
        // Counts how often the popup has shown. With popup_number 3 and OCR never used, it returns
        // true while the stored count is 0, 1 and 2, raising it each time, and false from the
        // fourth check on.
        if (bean != null && !AppConfig.hasUsedOcr && AppConfig.ocrPopupCount < bean.popup_number) {
            AppConfig.ocrPopupCount = AppConfig.ocrPopupCount + 1
            return true
        }
        return false
    }

    override fun getMaxImageCount() = 5

    override fun hasFirstExperience() = true

}
