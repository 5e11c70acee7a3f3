/*
 * Camera panel for document scanning, with a single or multiple mode and a first-use walkthrough.
 * In single mode, each capture goes straight to the single-page editor. In multiple mode, images
 * build up, with a thumbnail and a count, until openMultiPicEdit hands the whole list to the
 * multi-page editor. pickFirstExperience picks the document sample, and downloadMissingImages
 * fills in its local paths in the background. onCameraReady then opens the editor with that sample
 * and sets waitingForEdit, which onBackPressed resets. onPhotoTaken and onPermissionGranted switch
 * between the first-use view and the normal camera controls.
 */
package app.camera.fragment

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import app.aspect.camera.CameraPanel
import app.helper.AppConfig
import app.helper.StoragePaths
import app.http.request.RequestBuilder
import app.shared.image.loadImage
import app.shared.image.navigateFromContext
import camera.CameraSettings
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.widget.CameraGuideView
import toast.ToastUtils2
import utils.DateFormatUtils
import app.util.FileUtils
import glide.GlideApp
import app.rx.bindLifecycle

class DocumentCameraFragment(context: Context, binding: FragmentCameraBinding) : CameraPanel(context, binding) {

    /**
     * Set to true only by onCameraReady and set to false only by onBackPressed.
     */
    var waitingForEdit = false

    override fun resetTips() {
        config.isCropEnabled = false
        config.isFlashEnabled = false
        config.maxImageCount = 2
        config.isAutoSave = false
        config.defaultMode = 1
    }

    override fun initSettings() {
        super.initSettings()
        binding.signleOrMultipeGroup.visibility = View.VISIBLE
        binding.signle.isSelected = true
        binding.multipe.isSelected = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_file)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.doc_ocr)
        binding.cameraTips.text = context.getString(com.elvivan.module.common.R.string.camera_doc_tips)
    }

    override fun openMultiPicEdit() {
        val params = bundleOf(
            "imagePaths" to imagePaths,
            "config" to config,
            "nextType" to 2
        )
        navigateFromContext(context, "/picedit/PicEditMutipleActivity", params)
        // Runs after the navigation call, so the next batch starts empty.
        clearImages()
    }

    override fun hideTip() {
        super.hideTip()
        binding.consGuide.visibility = View.GONE
    }

    override fun onTimeout() {
        val lastDate = AppConfig.getLastDate()
        val today = DateFormatUtils.format(DateFormatUtils.getNow("yyyy-MM-dd"))
        // Recorded before the checks below, so the guide counts as shown even when it is hidden
        // straight away.
        AppConfig.setCountGuideShown(true)

        // The guide is skipped when it is not needed or when the stored last date equals today's
        // formatted date.
        if (!AppConfig.isCountGuideNeeded() || lastDate == today) {
            binding.consGuide.visibility = View.GONE
            return
        }
        val type = CameraGuideView.TYPE_NONE
        binding.consGuide.visibility = View.VISIBLE
        binding.cameraGuideView.setPopupType(type)
        // A click hides the guide and shows the doc tips only if CameraSettings.isShowDocTips2 is
        // true. The clicked index i is not used.
        binding.cameraGuideView.setOnClick { i ->
            binding.consGuide.visibility = View.GONE
            binding.cameraTipsGroup.visibility =
                if (CameraSettings.isShowDocTips2) View.VISIBLE else View.GONE

        }
    }

    override fun onPhotoTaken() {
        binding.apply {
            firstUseGroup.visibility = View.VISIBLE
            takePhoto.visibility = View.GONE
            allFunction.visibility = View.GONE
            bottomBar.visibility = View.GONE

            // The normal controls are already hidden at this point, so with no firstExperience the
            // first-use group is shown without an image.
            val bean = firstExperience ?: return@apply

            firstUseImage.loadImage(
                if (bean.camera_image_path.isNullOrEmpty()) {
                    bean.camera_image
                } else {
                    bean.camera_image_path
                }
            )
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        CameraSettings.isShowDocTips = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        LogUtils.d("这里不是有这个逻辑吗", waitingForEdit)
        if (waitingForEdit) {
            //返回
            waitingForEdit = false
        }
    }

    override fun pickFirstExperience(list: MutableList<FirstExperienceBean>?): FirstExperienceBean? {
        // Takes the first entry whose textin_route is "document_scan". If the list is null or has
        // no match, firstExperience keeps its earlier value. Downloads are attempted in both
        // cases.
        list?.firstOrNull {
            it.textin_route == "document_scan"
        }?.let {
            setFirstExperience(it)
        }

        downloadMissingImages()
        return firstExperience
    }

    fun downloadMissingImages() {
        val bean = firstExperience ?: return

        if (bean.camera_image_path.isNullOrEmpty()) {
            // The target is the picture dir plus "pic-" plus the URL's file name. Any old file is
            // deleted first, and the path only reaches the bean on success. Errors are swallowed,
            // so the path stays empty and a later call retries.
            val file = StoragePaths.getPictureDir() + "pic-" +
                    StoragePaths.getUrlFileName(bean.camera_image)
            if (FileUtils.exists(file)) FileUtils.delete(file)

            // context must be a LifecycleOwner, or the cast throws ClassCastException.
            RequestBuilder.get(bean.camera_image).download(file).bindLifecycle(context as LifecycleOwner).subscribe({
                bean.camera_image_path = it
            }, { })
        }

        if (bean.result_plus_sharpening_image_path.isNullOrEmpty()) {
            val file = StoragePaths.getPictureDir() + "pic-" +
                    StoragePaths.getUrlFileName(bean.result_original_image)
            if (FileUtils.exists(file)) FileUtils.delete(file)

            RequestBuilder.get(bean.result_plus_sharpening_image).download(file).bindLifecycle(context as LifecycleOwner).subscribe({
                bean.result_plus_sharpening_image_path = it
            }, { })
        }
    }

    override fun isSettingsVisible(): Boolean {
        // Returns true at most popup_number times, because each true raises the count. With
        // popup_number 3, counts 0, 1 and 2 give true, and count 3 gives false.
        return if (!AppConfig.isPopupDone() && firstExperience != null &&
            AppConfig.getPopupCount() < firstExperience!!.popup_number
        ) {
            AppConfig.setPopupCount(AppConfig.getPopupCount() + 1)
            true
        } else {
            false
        }
    }

    override fun supportsFirstExperience(): Boolean {
        return true
    }

    override fun onCameraReady() {
        LogUtils.d("文件扫描得使用页", "===========")

        // Requires a non-null firstExperience, since !! throws otherwise. If the sample has not
        // been downloaded yet, it shows a toast, retries the download and stays on the camera.
        if (firstExperience!!.camera_image_path.isNullOrEmpty()) {
            ToastUtils2.show("数据异常，请稍后再试")
            downloadMissingImages()
            return
        }

        val path = arrayListOf(firstExperience!!.camera_image_path)
        navigateFromContext(context, "/picedit/PicEditActivity", bundleOf(
            "imagePaths" to path,
            "config" to config,
            "currentPageType" to 2,
            "comeWhere" to 1,
            "exper_data" to firstExperience
        ))
        waitingForEdit = true

        // After 500 ms, the normal camera controls are restored behind the editor.
        binding.firstUseGroup.postDelayed(
            { this.onPermissionGranted() }, 500
        )
    }

    override fun onPermissionGranted() {
        binding.apply {
            firstUseGroup.visibility = View.GONE
            takePhoto.visibility = View.VISIBLE
            allFunction.visibility = View.VISIBLE
            bottomBar.visibility = View.VISIBLE
            // Called only after the controls are visible again; a null listener is skipped.
            listener?.onReady()
        }
    }

    override fun addImages(path: ArrayList<String>) {
        super.addImages(path)
        binding.apply {
            // Single mode sends every capture to the editor at once and clears the list. Multiple
            // mode keeps the images and shows the last one through Glide, using the AUTO WebP
            // frame cache, along with the running total.
            if (signle.isSelected) {
                LogUtils.d("探索单页逻辑","1111")
                val params = bundleOf(
                    "imagePaths" to imagePaths,
                    "config" to config,
                    "currentPageType" to 2,
                    "comeWhere" to 1
                )
                navigateFromContext(context, "/picedit/PicEditActivity", params)
                clearImages()
            } else if (multipe.isSelected) {
                inputImagesGroup.visibility = View.VISIBLE
                GlideApp.with(context)
                    .load(imagePaths.last())
                    .set(WebpFrameLoader.FRAME_CACHE_STRATEGY, WebpFrameCacheStrategy.AUTO)
                    .into(inputImages)

                imageNum.text = imagePaths.size.toString()
            }
        }
    }
}
