/*
 * Camera screen for document scanning, with a first-use demo flow on top of BaseCameraUI.
 * findFirstExperience picks the "document_scan" entry, stores it in firstExperience and starts
 * downloading its images. resetZoom shows the demo panel. showFlashMenu opens PicEdit with the
 * downloaded sample, then after 500 ms hideFlashMenu restores the camera controls. In single mode
 * a capture goes straight to PicEdit. In multiple mode it updates a thumbnail and a page count.
 */
package app.camera2

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import app.camera.CameraSettings
import route.PicEditRoute
import app.route.ext.loadWebp
import app.route.ext.navigateFromContext
import app.settings.AppSettings
import app.settings.FileStorage
import camera.base.BaseCameraUI
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.widget.CameraGuideView
import com.elvivan.module.res.R
import app.http.ApiClient
import imageloader.ImageLoader
import io.reactivex.rxjava3.core.Observable
import app.rx.RxUtils
import toast.ToastUtils2
import com.blankj.utilcode.util.TimeUtils
import app.util.FileHashUtils
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader

/**
 * 技术用途：拍照扫描实现类
 */
class CameraFirstUseFragment(context: Context, binding: FragmentCameraBinding) :
    BaseCameraUI(context, binding) {

    /**
     * Set to true in showFlashMenu and cleared in showGuide; apart from logging, nothing in this
     * class reads it.
     */
    @JvmField
    var isPendingEdit = false

    override fun isRecording(): Boolean {
        return true
    }

    override fun getFlashModeList() {
        // closeCamera sets isShowDocTips to false, so any later call here hides the tip group.
        binding.cameraTipsGroup.visibility = if (CameraSettings.isShowDocTips) View.VISIBLE else View.GONE
        val loginToken = AppSettings.sessionToken
        val systemTime = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        val popupSystemTime = TimeUtils.getNowString(systemTime)
        AppSettings.setCompactView(true)
        // The guide appears only when isTouristBindOn is true and the token differs from that date
        // string; clicking the guide hides it again.
        if (AppSettings.isTouristBindOn && loginToken != popupSystemTime) {
            var type = CameraGuideView.POPUP_TYPE_DEFAULT
            binding.consGuide.visibility = View.VISIBLE
            binding.cameraGuideView.setPopupType(type)
            binding.cameraGuideView.setOnClick {
                binding.consGuide.visibility = View.GONE
            }
        } else {
            binding.consGuide.visibility = View.GONE
        }
    }

    override fun isNetworkAvailable(): Boolean {
        // fontSize serves as the counter here. With popup_number 3 and fontSize 1, prefetchDepth
        // becomes 2 and the method returns true. With fontSize 3 it returns false. fontSize itself
        // is not changed here.
        if (!AppSettings.isVip && firstExperience != null && AppSettings.fontSize < firstExperience!!.popup_number) {
            AppSettings.prefetchDepth = AppSettings.fontSize + 1
            return true
        }
        return false
    }

    override fun showPhotoPaths(path: ArrayList<String>) {
        super.showPhotoPaths(path)
        // Single mode forwards the whole inherited list, with page type 2 and the docscanner flag.
        if (binding.signle.isSelected) {
            //单页识别
            LogUtils.dTag("探索单页逻辑", "1111")
            context.navigateFromContext("/picedit/PicEditActivity",
                bundleOf(
                    "imagePaths" to imagePaths,
                    "config" to state,
                    "currentPageType" to 2,
                    "comeWhere" to 1,
                    "docscanner" to 1,
                ))
            clearSelection()

        } else if (binding.multipe.isSelected) {
            // Multiple mode stays on the camera. It shows the newest capture as a thumbnail and
            // the list size as the count, so three captures show "3".
            binding.inputImagesGroup.visibility = View.VISIBLE
            ImageLoader.with(context)
                .load(imagePaths.last())
                .set(
                    WebpFrameLoader.FRAME_CACHE_STRATEGY,
                    WebpFrameCacheStrategy.AUTO
                )
                .into(binding.inputImages)
            binding.imageNum.text = imagePaths.size.toString()
        }
    }

    override fun findFirstExperience(info: List<FirstExperienceBean>?): FirstExperienceBean? {
        // The first matching bean wins. If info is null or has no match, firstExperience keeps
        // whatever value it held before.
        if (info != null) {
            for (bean in info) {
                if (bean.textin_route == "document_scan") {
                    firstExperience = bean
                    break
                }
            }
        }
        // Runs even when nothing matched, because downloadResultImages does nothing for a null
        // firstExperience.
        downloadResultImages()
        return firstExperience
    }

    /**
     * Reverses resetZoom's visibility changes, then notifies the listener if one is set.
     */
    override fun hideFlashMenu() {
        binding.firstUseGroup.visibility = View.GONE
        binding.takePhoto.visibility = View.VISIBLE
        binding.allFunction.visibility = View.VISIBLE
        binding.inputImage.visibility = View.VISIBLE
        listener?.onRetry()
    }

    override fun showFlashMenu() {
        LogUtils.dTag("文件扫描得使用页", "===========")
        // The !! throws if firstExperience is null. An empty local path means the sample download
        // has not finished or has failed, so it retries and does not navigate.
        if (firstExperience!!.camera_image_path.isNullOrEmpty()) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            downloadResultImages()
        } else {
            context.navigateFromContext("/picedit/PicEditActivity",
                bundleOf(
                    "imagePaths" to arrayListOf(firstExperience!!.camera_image_path),
                    "config" to state,
                    "currentPageType" to 2,
                    "comeWhere" to 1,
                    "exper_data" to firstExperience,
                ))
            // The flag is raised before the delay. After 500 ms the posted runnable restores the
            // camera controls through resetToCameraState.
            isPendingEdit=true
            binding.firstUseGroup.postDelayed({ resetToCameraState() }, 500)
        }
    }

    override fun resetZoom() {
        binding.firstUseGroup.visibility = View.VISIBLE
        binding.takePhoto.visibility = View.GONE
        binding.allFunction.visibility = View.GONE
        binding.inputImage.visibility = View.GONE
        // The local downloaded path is preferred; the remote camera_image is loaded only while
        // that path is empty.
        val firstBean = firstExperience
        if (null != firstBean) {
            binding.firstUseImage.loadWebp(
                if (firstBean.camera_image_path.isNullOrEmpty()) firstBean.camera_image else firstBean.camera_image_path
            )
        }
    }

    /**
     * Navigates to PicEditRoute.picEditPath with nextType 2 and the current captures, then clears
     * the selection.
     */
    override fun showPermissionTip() {
        context.navigateFromContext(PicEditRoute.picEditPath,
            bundleOf(
                "imagePaths" to imagePaths,
                "config" to state,
                "nextType" to 2,
            ))
        clearSelection()
    }

    override fun showGuide() {
        super.showGuide()
        LogUtils.dTag("这里不是有这个逻辑吗", isPendingEdit)
        // Only resets the flag; the log line above records its value before the reset.
        if(isPendingEdit){
            isPendingEdit=false
        }
    }

    override fun closeCamera() {
        super.closeCamera()
        // Turning this off here means the document tips stay hidden on later getFlashModeList
        // calls.
        CameraSettings.isShowDocTips = false
    }

    override fun showLoading() {
        super.showLoading()
        binding.signleOrMultipeGroup.visibility = View.VISIBLE
        binding.signle.isSelected = true
        binding.multipe.isSelected = false
        binding.guochangCenterImage.setImageResource(R.mipmap.camera_ic_filenew)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.doc_ocr)
        binding.cameraTips.text = context.getString(com.elvivan.module.common.R.string.camera_doc_tips)
    }

    override fun switchCamera() {
        super.switchCamera()
        binding.consGuide.visibility = View.GONE
        binding.cameraTipsGroup.visibility = View.GONE
    }

    //请求接口准备图片后续数据
    fun downloadResultImages() {
        //触发下载的地方
        val firstBean: FirstExperienceBean? = firstExperience
        if (firstBean != null) {
            // Downloads only when no local path exists. The target is picture dir + "pic-" + the
            // remote file name, and any existing file there is deleted first.
            if (firstBean.camera_image_path.isNullOrEmpty()) {
                val child =
                    FileStorage.getPictureDir() + "pic-" + FileStorage.getFileName(firstBean.camera_image)
                if (FileHashUtils.exists(child)) FileHashUtils.delete(child)
                val observable: Observable<String> =
                    ApiClient.request(firstBean.camera_image)
                        .asDownload(child)
                // The cast throws if context is not a LifecycleOwner. On success the local path is
                // stored on the bean. Errors are swallowed, so the path stays empty and
                // showFlashMenu retries.
                RxUtils.bindToLifecycle(observable, context as LifecycleOwner)
                    .subscribe({ t -> firstBean.camera_image_path = t }, { })
            }
            // This file name comes from result_original_image, while the download URL is
            // result_plus_sharpening_image.
            if (firstBean.result_plus_sharpening_image_path.isNullOrEmpty()) {
                val child =
                    FileStorage.getPictureDir() + "pic-" + FileStorage.getFileName(firstBean.result_original_image)
                if (FileHashUtils.exists(child)) FileHashUtils.delete(child)
                val observable: Observable<String> = ApiClient.request(firstBean.result_plus_sharpening_image)
                    .asDownload(child)
                RxUtils.bindToLifecycle(observable, context as LifecycleOwner)
                    .subscribe({ t ->
                        firstBean.result_plus_sharpening_image_path = t
                    }, { })
            }
        }
    }

    /**
     * Sets the same fixed state values as the other camera screens, without calling super.
     */
    override fun onBackPressed() {
        state.bending_correction = false
        state.deMoirePattern = false
        state.flash_type = 2
        state.remove_handwriting = false
        state.camera_orientation = 1
    }

    /**
     * Runs from showFlashMenu's delayed post and only delegates to hideFlashMenu.
     */
    private fun resetToCameraState() {
        hideFlashMenu()
    }

}
