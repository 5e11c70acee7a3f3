/*
 * Adapts the shared camera screen for an identification mode by overriding the base hooks. The
 * identify result is stored in identifyBean and drawn by bindIdentifyResult. A parameter delivered
 * through showToast is kept in makeParam; it selects a first-experience entry and keys the
 * free-use counters. Captured photos go to startIdentify, which opens the result screen for VIP
 * users or while a balance check passes, and otherwise opens the VIP center.
 */
package app.camera2

import android.content.Context
import android.view.View

import androidx.core.os.bundleOf

import app.analytics.EventTracker
import app.camera.CameraSettings
import app.route.ext.navigateFromContext
import app.settings.AppSettings

import camera.base.BaseCameraUI

import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.bean.IdentifyBean

import imageloader.ImageLoader

class IdentifyFragment(context: Context, binding: FragmentCameraBinding) :
    BaseCameraUI(context, binding) {
    /**
     * Set only by showToast. A non-empty value makes isRecording true; the value is matched
     * against textin_route and passed to the AppSettings counter calls.
     */
    private var makeParam: String? = null
    /**
     * Stays null until showIdentifyResult runs. While null, showGuide calls onCancel instead of
     * binding, and a null route is sent with the photo.
     */
    private var identifyBean: IdentifyBean? = null
    override fun getFlashIndex(): Int {
        return 1
    }

    override fun resetZoom() {
        // Opens the result screen with firstExperience under "falseMake". This is null if
        // findFirstExperience has never matched an entry.
        context.navigateFromContext(
            "/identify/IdentifyResultActivity",
            bundleOf("falseMake" to firstExperience)
        )
    }


    override fun isRecording(): Boolean {
        return !(makeParam.isNullOrEmpty())
    }

    override fun showPhotoPaths(paths: ArrayList<String>) {
        super.showPhotoPaths(paths)
        // Every shown batch goes to startIdentify, which reads only the first path.
        startIdentify(paths)
    }

    override fun release() {
        super.release()

        LogUtils.dTag("fragment可见状态", "onVisible")
        // Stored paths are re-identified only for VIP users. Non-VIP users and an empty or null
        // list just clear the selection.
        if (!imagePaths.isNullOrEmpty()) {
            if (AppSettings.isVip) {
                startIdentify(imagePaths!!)
            } else {
                clearSelection()
            }
        } else {
            clearSelection()
        }

    }

    override fun showToast(makeParam: String?) {
        this.makeParam = makeParam
        LogUtils.dTag("假制作获取参数", makeParam)

    }

    override fun findFirstExperience(first: List<FirstExperienceBean>?): FirstExperienceBean? {
        // The first entry whose textin_route equals makeParam is stored and returned. With no
        // match or a null list, the previously stored value comes back unchanged.
        first?.forEach {
            if (it.textin_route == makeParam) {
                firstExperience = it
                return firstExperience
            }
        }

        return firstExperience
    }

    override fun showGuide() {
        super.showGuide()
        if (identifyBean == null) {
            listener?.onCancel()
        } else {
            bindIdentifyResult()
        }
        // Hidden in both branches. switchCamera shows it again.
        binding.moreText.visibility = View.GONE
    }

    override fun showIdentifyResult(entity: IdentifyBean?) {
        // Assigned before binding because bindIdentifyResult reads this field, not the argument.
        identifyBean = entity
        bindIdentifyResult()
        LogUtils.dTag(
            "万物识别bean", "0000", identifyBean?.title, identifyBean?.logo
        )
    }


    override fun showLoading() {
        super.showLoading()
        binding.signle.isSelected = true
        binding.guochangCenterImage.setImageResource(R.mipmap.identify_ic_file)
        binding.guochangCenterTitle.text =
            context.getString(com.elvivan.module.common.R.string.every_identify)
        binding.cameraTips.text =
            context.getString(
                com.elvivan.module.common.R.string.camera_identify_tips
            )
    }

    override fun switchCamera() {
        super.switchCamera()
        // Hides the category and result views. bindIdentifyResult makes them visible again.
        binding.cameraTipsGroup.visibility = View.GONE
        binding.constraintIdentifyCategory.visibility = View.GONE
        binding.moreText.visibility = View.VISIBLE
        binding.imageIdentifyCircle.visibility = View.GONE
    }

    override fun getFlashModeList() {
        super.getFlashModeList()
        // The tips stay visible until closeCamera clears the flag.
        binding.cameraTipsGroup.visibility =
            if (CameraSettings.isShowIdentifyTips) View.VISIBLE else View.GONE
    }

    override fun hideToolbar() {
        super.hideToolbar()
        LogUtils.dTag("fragment可见状态", "onInVisible")


    }

    override fun closeCamera() {
        super.closeCamera()
        CameraSettings.isShowIdentifyTips = false
    }

    fun bindIdentifyResult() {
        binding.constraintIdentifyCategory.visibility = View.VISIBLE
        // A null bean or title leaves empty text, so neither marker matches and the normal image
        // is used.
        binding.txtIdentify.text = identifyBean?.title ?: ""
        ImageLoader.with(context).load(identifyBean?.logo)
            .into(binding.imgIdentify)
        binding.imageIdentifyCircle.visibility = View.VISIBLE
        // The marker check runs on the displayed title in this order, so a title containing both
        // markers gets the cat image.
        if (binding.txtIdentify.text.contains("动物")) {
            binding.imageIdentifyCircle.setImageResource(R.mipmap.identify_cat)
        } else if (binding.txtIdentify.text.contains("植物")) {
            binding.imageIdentifyCircle.setImageResource(com.elvivan.module.res.R.mipmap.identify_flower)
        } else {
            binding.imageIdentifyCircle.setImageResource(R.mipmap.identify_normal)

        }
    }

    fun startIdentify(paths: ArrayList<String>) {
        // The paths list must be non-empty, because paths[0] throws on an empty list.
        if (AppSettings.isVip) {
            context.navigateFromContext(
                "/identify/IdentifyResultActivity", bundleOf(
                    "filePath" to paths[0], "route" to (identifyBean?.route)
                ))
            clearSelection()
        } else {
            // Example: with a max of 3 and a balance of 2, 3 > 2, so the result screen opens and
            // setItemsPerPage(3) is called. With a balance of 3, the VIP center opens instead.
            if (AppSettings.getMaxCacheSize() > AppSettings.getCoinBalance()) {
                context.navigateFromContext(
                    "/identify/IdentifyResultActivity", bundleOf(
                        "filePath" to paths[0], "route" to (identifyBean?.route)
                    ))
                AppSettings.setItemsPerPage(AppSettings.getCoinBalance() + 1)
                clearSelection()
            } else {
                // This branch does not clear the selection, so the paths stay selected.
                EventTracker.trackEvent(
                    context,
                    "vipcenter.open.show",
                    mapOf("source" to "Recognize")
                )
                context.navigateFromContext(
                    "/common/mine/VipCenterActivity",
                    bundleOf("orderFrom" to "recognize", "orderFromUM" to "Recognize")
                )
            }

        }
    }

    override fun showPermissionTip() {

    }

    override fun isNetworkAvailable(): Boolean {
        // Returns true only for non-VIP users with a matched firstExperience whose resolved value
        // is below popup_number, and each true result increments the counter. Example: with
        // popup_number 2 and a resolved value of 1, the counter is incremented and true is
        // returned; a resolved value of 2 returns false. VIP users always get false.
        if (!AppSettings.isVip) {
            if (firstExperience != null) {
                val modelType = AppSettings.resolveModelType(makeParam)
                if (modelType < firstExperience!!.popup_number) {
                    AppSettings.incrementCounterByKind(makeParam)
                    return true

                }

            }

        }
        return false
    }
}
