/*
 * Capture mode for recognition. Each added image goes to `identifyFile`, which sends VIP users
 * straight to the result screen. Non-VIP users also reach it while their usage count is below the
 * limit, and each such visit raises the count. Otherwise they are sent to the VIP center, and
 * their images are kept. `onStart` retries kept images only once the user is VIP. `route`, set by
 * `onTextResult`, gates auto-crop, selects the first-experience entry and counts settings popups.
 * `identifyBean`, set by `onIdentifyResult`, drives the result panel and back handling.
 */
package app.camera.fragment

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.camera.fragment.CameraModeBase
import app.helper.AppConfig
import app.shared.image.navigateFromContext
import camera.CameraSettings
import com.blankj.utilcode.util.LogUtils
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.implement_module_camera.R
import com.elvivan.implement_module_camera.databinding.FragmentCameraBinding
import com.elvivan.module.common.bean.IdentifyBean
import imageloader.ImageLoader

class IdentifyCameraMode(context: Context, binding: FragmentCameraBinding) :
    CameraModeBase(context, binding) {

    /**
     * 万物识别结果
     */
    var identifyBean: IdentifyBean? = null

    /**
     * Null or empty disables auto-crop; it is also the key for matching first-experience entries
     * and popup counts.
     */
    var route: String? = null

    override fun onStart() {
        super.onStart()

        LogUtils.dTag("fragment可见状态", "onVisible")
        if (!imagePaths.isNullOrEmpty() && AppConfig.isVipUser()) {
            // Leftover images, such as those kept when a non-VIP user was sent to the VIP center,
            // are retried here; without VIP they are dropped instead.
            identifyFile(imagePaths)
        } else {
            clearImages()
        }
    }

    override val maxImageCount: Int
        get() = 1

    override fun onDrawerOpened() {
        super.onDrawerOpened()
        LogUtils.dTag("fragment可见状态", "onInVisible")
    }

    override fun isAutoCropAvailable(): Boolean {
        // Auto-crop becomes available only after `onTextResult` delivers a non-empty route.
        return route.isNullOrEmpty().not()
    }

    override fun hideTip() {
        super.hideTip()
        binding.cameraTipsGroup.visibility = View.GONE
        binding.constraintIdentifyCategory.visibility = View.GONE
        binding.moreText.visibility = View.VISIBLE
        binding.imageIdentifyCircle.visibility = View.GONE
    }

    override fun onTextResult(route: String?) {
        this.route = route
        LogUtils.dTag("假制作获取参数", route)
    }

    override fun onTimeout() {
        super.onTimeout()
        binding.cameraTipsGroup.isVisible = CameraSettings.isShowIdentifyTips2()
    }

    override fun onPhotoTaken() {
        navigateFromContext(
            context,
            "/identify/IdentifyResultActivity",
            bundleOf("falseMake" to firstExperience)
        )
    }

    override fun hideLoading() {
        super.hideLoading()
        CameraSettings.setShowIdentifyTips(false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Without a result, back is forwarded to the listener; with one, the result panel is shown
        // again. `moreText` is hidden in both cases.
        if (identifyBean == null) listener?.onBackPressed() else showIdentifyResult()
        binding.moreText.visibility = View.GONE

    }

    fun showIdentifyResult() {
        binding.constraintIdentifyCategory.visibility = View.VISIBLE
        binding.txtIdentify.text = identifyBean?.title.orEmpty()
        ImageLoader.with(context).load(identifyBean?.logo).into(binding.imgIdentify)
        binding.imageIdentifyCircle.visibility = View.VISIBLE
        // The icon is chosen by substring match on the displayed title. The first branch wins if
        // both words appear, and an empty title falls to `identify_normal`.
        if (binding.txtIdentify.text.contains("动物")) {
            binding.imageIdentifyCircle.setImageResource(R.mipmap.identify_cat)
        } else if (binding.txtIdentify.text.contains("植物")) {
            binding.imageIdentifyCircle.setImageResource(R.mipmap.identify_flower)
        } else {
            binding.imageIdentifyCircle.setImageResource(R.mipmap.identify_normal)
        }

    }

    /**
     * Returns the first entry whose `textin_route` equals `route` and stores it. With a null list
     * or no match, the previously stored `firstExperience` is returned unchanged. For example,
     * with route "b" and entries [a, b, b], the first "b" is picked.
     */
    override fun pickFirstExperience(list: List<FirstExperienceBean>?): FirstExperienceBean? {
        list?.forEach {
            if (it.textin_route == route) {
                firstExperience = it
                return firstExperience
            }
        }
        return firstExperience
    }

    override fun onIdentifyResult(identifyBean: IdentifyBean?) {
        this.identifyBean = identifyBean
        showIdentifyResult()
        LogUtils.dTag("万物识别bean", "0000", this.identifyBean?.title, this.identifyBean?.logo)
    }

    override fun onConfirm() {
    }


    /**
     * `path` must be non-empty, because each navigating branch reads `path[0]`.
     */
    fun identifyFile(path: ArrayList<String>) {

        val isVip = AppConfig.isVipUser()
        if (isVip) {//vip直接到识别结果
            navigateFromContext(
                context,
                "/identify/IdentifyResultActivity",
                bundleOf("filePath" to path[0], "route" to identifyBean?.route)
            )
            clearImages()
        } else {
            //非vip判断使用次数
            if (AppConfig.getIdentifyLimit() > AppConfig.getIdentifyCount()) {
                navigateFromContext(
                    context,
                    "/identify/IdentifyResultActivity",
                    bundleOf("filePath" to path[0], "route" to identifyBean?.route)
                )
                AppConfig.setIdentifyCount(AppConfig.getIdentifyCount() + 1)
                clearImages()
            } else {//转Pro
                // Images are not cleared here, so `onStart` can retry them later.
                navigateFromContext(
                    context,
                    "/common/mine/VipCenterActivity",
                    bundleOf("orderFrom" to "recognize")
                )

            }
        }

    }

    override fun isSettingsVisible(): Boolean {
        // The Elvis operator binds tighter than `<`, so a missing `popup_number` compares against
        // 0 and returns false. Each true result bumps the route count: with `popup_number` 2, two
        // calls return true and the third returns false.
        return if (AppConfig.isVipUser().not() && firstExperience != null && AppConfig.getRouteCount(route) < firstExperience?.popup_number ?: 0
        ) {
            AppConfig.addRouteCount(route)
            return true
        } else {
            false
        }
    }

    override fun initSettings() {
        super.initSettings()

        binding.signle.isSelected = true
        binding.guochangCenterImage.setImageResource(R.mipmap.identify_ic_file)
        binding.guochangCenterTitle.text = context.getString(com.elvivan.module.common.R.string.every_identify)
        binding.cameraTips.text = context.getString(com.elvivan.module.common.R.string.camera_identify_tips)
    }


    override fun addImages(path: ArrayList<String>) {
        super.addImages(path)
        // Every image added in this mode is routed through `identifyFile`.
        identifyFile(path)
    }
}
