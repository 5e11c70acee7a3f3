/*
 * Displays a generated image, whose location AppConfig supplies, and lets the user save it to the
 * system gallery once membership allows. Tapping save asks the presenter for member state.
 * showMemberInfo either saves right away or opens the VIP center. If the VIP center returns
 * without RESULT_OK, a remind popup appears, and its close button plays a rewarded video that
 * triggers the same save when watched in full. A locally stored image is decoded into faceBitmap
 * and written directly, while a remote one has its path handed to the presenter and is saved in
 * onDownloadSuccess. Both paths share exportPopup, which shows progress and ends with a
 * three-second countdown.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import app.helper.AppConfig
import app.helper.GalleryMediaSaver
import app.helper.OneKeyLoginHelper
import app.helper.StoragePaths
import app.helper.WatermarkHelper
import app.contract.MemberCheckContract
import app.network.HeaderStore
import toast.ToastUtils2
import aspect.RequiresPermissions
import aspect.TraceAnnotation
import com.blankj.utilcode.util.ImageUtils
import app.util.FileHashUtils
import app.reloading.presenter.ReloadingPictureMakeSuccessPresenter
import app.shared.image.loadImage
import app.shared.image.loadImageWithCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.tracker.Tracker
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.implement_module_function.pack_mine.activity.VIPCenterActivity
import com.elvivan.module.common.bean.CheckMemberBean
import com.elvivan.module.common.databinding.ActivityReloadingPictureMakeSuccessBinding
import com.elvivan.module.common.util.timer.CountTimer
import com.elvivan.module.common.util.timer.CountTimer.Listener as CountTimerListener
import com.elvivan.module.common.widget.dialog.ExportWaitingXPopup
import com.elvivan.module.common.widget.dialog.IAAVIPOpenRemindXPopup
import com.lxj.xpopup.core.BasePopupView
import dagger.hilt.android.AndroidEntryPoint

/**
 * 图片制作完成页
 */
@AndroidEntryPoint
@Route(path = "/common/reloading/ReloadingPictureMakeSuccessActivity")
class ReloadingPictureMakeSuccessActivity :
    Hilt_ReloadingPictureMakeSuccessActivity<ActivityReloadingPictureMakeSuccessBinding, MemberCheckContract.MemberCheckView, ReloadingPictureMakeSuccessPresenter>(),
    MemberCheckContract.MemberCheckView {

    /**
     * Only set when the image path is local; staying null is what routes startDownloadImage to
     * presenter.sendCode instead of a direct gallery write.
     */
    private var faceBitmap: Bitmap? = null
    /**
     * Assigned only in video mode in initView and read only in the video-mode branch of
     * onDownloadSuccess, so both AppConfig.isVideoMode checks must agree or reading it throws.
     */
    private lateinit var watermarkDesPath: String

    /**
     * Created once on first save and reused afterwards; startSaving returns early while it is
     * showing.
     */
    private var exportPopup: ExportWaitingXPopup? = null
    private var vipRemindPopup: IAAVIPOpenRemindXPopup? = null
    /**
     * Set by the ad callback and checked on close; showRewardVideo resets it before each load so
     * an earlier reward cannot unlock a later close.
     */
    private var rewardArrived = false

    /**
     * Built on first use, from showRewardVideo, and bound to this activity's lifecycle.
     */
    private val adManager by lazy {
        GMRewardADManager().apply {
            bindLifecycle(this@ReloadingPictureMakeSuccessActivity.lifecycle)
            setUserInfo(
                AppConfig.currentUserId(),
                HeaderStore.userToken
            )
            setLoadCallback(object : GMRewardADManager.GMRewardADCallback {
                override fun onAdShow() {
                    // Clears the loading indicator that showRewardVideo opened with showInfo.
                    hideProgress()
                }

                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extra: Bundle?) {
                    rewardArrived = isRewardValid
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    // The ad is shown as soon as it is cached, so one loadAd call both fetches and
                    // plays it.
                    showAd(this@ReloadingPictureMakeSuccessActivity)
                }

                override fun onError(code: Int, message: String?) {
                    hideProgress()
                    ToastUtils.showShort("视频加载失败，请稍后重试！")
                }

                override fun onAdClose() {
                    // Closing without a valid reward leaves the remind popup open so the user can
                    // retry or choose VIP.
                    if (rewardArrived) {
                        // 有效关闭
                        vipRemindPopup?.dismiss()
                        startDownloadImage()
                    } else {
                        ToastUtils.showShort("完整视频看完才能解锁哦~")
                    }
                }

                override fun onVideoError() {
                    hideProgress()
                    ToastUtils.showShort("视频加载失败，请稍后重试！")
                }
            })
        }
    }

    /**
     * onCreate calls this only after checking the face path is non-empty, which the !! below
     * relies on.
     */
    fun initView() {
        binding.apply {
            setClickListeners(
                pageFinish,
                saveImage,
            )
            // Each image branch below hides this indicator from its load callback.
            showInfo("正在加载")

            // A path starting with http is loaded as a URL and leaves faceBitmap null; any other
            // path is read as a local file into faceBitmap.
            if (AppConfig.getFaceImagePath()!!.startsWith("http")) {
                faceImage.loadImageWithCallback(AppConfig.getFaceImagePath()) {
                    hideProgress()
                }
            } else {
                faceBitmap = ImageUtils.getBitmap(FileHashUtils.getFile(AppConfig.getFaceImagePath()))

                faceImage.loadImageWithCallback(faceBitmap) {
                    hideProgress()
                }
            }

            if (AppConfig.isVideoMode()) {
                // Copies the raw watermark resource to storage so its file path can be shown here
                // and later passed to WatermarkHelper.
                watermarkDesPath =
                    StoragePaths.copyRawToStorage(com.elvivan.module.res.R.raw.video_watermark, "video_watermark.png")
                imageWatermark.visibility = View.VISIBLE

                imageWatermark.loadImage(watermarkDesPath)
            }
        }
    }

    override fun shouldShowTitleBar(): Boolean {
        // Returns the opposite of the base class default for this page.
        return !super.shouldShowTitleBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Screenshots and screen recordings are blocked in every mode except debug and test.
        if (!AppConfig.isDebugMode() && !AppConfig.isTestMode()) {
            // 禁止截屏录屏
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // On a missing path the toast is shown and initView is skipped, so no image, click
        // listeners or watermark are set up.
        if (AppConfig.getFaceImagePath().isNullOrEmpty()) {
            ToastUtils2.showToast("数据异常，请稍后再试")
            return
        }

        // 状态栏适配
        ImmersionBar.setTitleBar(this, binding.pageFinish)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }

        initView()
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        when (v.id) {
            com.elvivan.module.common.R.id.page_finish -> {
                onBackPressed()
            }
            com.elvivan.module.common.R.id.save_image -> {
                // The answer arrives in showMemberInfo, which picks between saving and the VIP
                // center.
                presenter.loadMemberState()
            }
        }
    }

    /**
     * 启动VIP中心界面，未开通时重新显示提醒弹窗
     */
    @TraceAnnotation
    private fun startIAAVIPCenterActivity() {
        val intent = Intent(this, VIPCenterActivity::class.java)
        intent.putExtra("orderFrom", "order_from_change_face")
        // A non-OK result, such as backing out without paying, reopens the remind popup; RESULT_OK
        // closes it.
        mStartActivityLauncher.launchIntent(Tracker.setReferrerTrackNode(intent, this)) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                vipRemindPopup?.dismiss()
            } else {
                showVipRemindPopup()
            }
        }
    }

    /**
     * 下载图片
     */
    @RequiresPermissions([
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ])
    /**
     * Runs after a membership check or a valid rewarded video. With a bitmap, the gallery write
     * happens first, and only on success does the progress popup open and the countdown run; the
     * bitmap is saved as decoded, without the video watermark. Without a bitmap the path goes to
     * presenter.sendCode.
     */
    private fun startDownloadImage() {
        faceBitmap?.apply {
            if (GalleryMediaSaver.saveBitmapToGallery(
                    this@ReloadingPictureMakeSuccessActivity,
                    this
                )
            ) {
                startSaving()
                startSaveCountdown()
            } else {
                ToastUtils2.showToast("保存失败，请稍后再试")
            }
        } ?: let {
            presenter.sendCode(AppConfig.getFaceImagePath())
        }
    }

    override fun onProgress(progress: Int) {
        exportPopup?.setProgress(progress)
    }

    override fun showMemberInfo(memberBean: CheckMemberBean) {
        // Only isNormalVIP saves directly; every other state goes to the VIP center first.
        if (memberBean.isNormalVIP()) {
            startDownloadImage()
        } else {
            startIAAVIPCenterActivity()
        }
    }

    /**
     * Receives the downloaded file path and performs the save.
     * Video mode stamps the watermark copied in initView onto the image, and on failure
     * showSubmitSuccess shows the failure toast and closes the export popup.
     */
    override fun onDownloadSuccess(imageDesPath: String, imageName: String) {
        if (AppConfig.isVideoMode()) {
            // In video mode the downloaded file is stamped first; otherwise the file at
            // imageDesPath is saved to the gallery unchanged.
            val watermarkedImage = WatermarkHelper.addWatermark(imageDesPath, watermarkDesPath)

            // 保存到系统相册
            val success = GalleryMediaSaver.saveBitmapToGallery(
                this@ReloadingPictureMakeSuccessActivity,
                watermarkedImage
            )

            if (success) {
                startSaveCountdown()
            } else {
                showSubmitSuccess()
            }
        } else {
            // 保存到系统相册
            val success = GalleryMediaSaver.saveImageFileToGallery(
                this@ReloadingPictureMakeSuccessActivity,
                imageDesPath
            )

            if (success) {
                startSaveCountdown()
            } else {
                showSubmitSuccess()
            }
        }
    }

    override fun showSubmitSuccess() {
        // Uses the same failure toast as startDownloadImage and also closes any open progress
        // popup.
        ToastUtils2.showToast("保存失败，请稍后再试")
        exportPopup?.dismiss()
    }

    override fun startDownload() {
        startSaving()
    }

    override fun showCountdown() {

    }

    override fun showSubmitFailed() {
        ToastUtils2.showToast("登录成功")
        OneKeyLoginHelper.resetPreLogin(this)
    }

    private fun showRewardVideo() {
        showInfo("正在加载")
        rewardArrived = false
        // rewardArrived must be false before loading so that onAdClose only unlocks on a reward
        // from this video.
        adManager.loadAd(this, "YOUR_REWARD_AD_CODE_ID")
    }

    private fun showVipRemindPopup() {
        // The popup and its listener are built once and reused; the isShow check stops a second
        // show when the VIP center result arrives while it is still visible.
        if (vipRemindPopup == null) {
            vipRemindPopup = IAAVIPOpenRemindXPopup(this@ReloadingPictureMakeSuccessActivity).apply {
                useOrSaveFree = false
                onVIPRemindClickListener = object : IAAVIPOpenRemindXPopup.VipRemindListener {
                    // Returning false here and in onVipCenterClick keeps the remind popup open, while
                    // onOpenVipClick returns true.
                    override fun onCloseClick(): Boolean {
                        showRewardVideo()
                        return false
                    }

                    override fun onVipCenterClick(): Boolean {
                        startIAAVIPCenterActivity()
                        return false
                    }

                    override fun onOpenVipClick(): Boolean {
                        return true
                    }
                }
            }
        }
        if (vipRemindPopup!!.isShow) {
            return
        }

        // Touching outside and the back key cannot dismiss it; it closes through its own buttons,
        // a valid reward, or RESULT_OK from the VIP center.
        XPopup.Builder(this)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(vipRemindPopup)
            .show()
    }

    private fun startSaving() {
        if (exportPopup == null) {
            exportPopup = ExportWaitingXPopup(this@ReloadingPictureMakeSuccessActivity)
        }
        if (exportPopup!!.isShow) {
            return
        }

        exportPopup?.apply {
            // Progress and message are reset so a reused popup does not show the previous save's
            // state.
            setProgress(0)
            setMessageContent("正在下载图片，请稍后")
        }
        XPopup.Builder(this@ReloadingPictureMakeSuccessActivity)
            .navigationBarColor(Color.parseColor("#000000"))
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                // The banner ad is requested from the onCreated callback, that is, only once the
                // popup view has been created.
                override fun onCreated(popupView: BasePopupView) {
                    exportPopup!!.loadAdBanner(this@ReloadingPictureMakeSuccessActivity)
                }
            })
            .asCustom(exportPopup)
            .show()
    }

    /**
     * Called only after the gallery write has already succeeded; it animates progress, then closes
     * the popup and reports the save.
     */
    fun startSaveCountdown() {
        exportPopup?.apply {
            setProgress(0)
            setMessageContent("正在合成图片，保存到相册")
        }

        val delay = 3000L
        // Created with 100L as its interval argument; each call makes a new timer.
        val timer = CountTimer(this@ReloadingPictureMakeSuccessActivity, 100L)
        timer.setListener(object : CountTimer.Listener {
            override fun onTick(millis: Long) {
                if (millis <= delay) {
                    // Integer division gives steps of 3: millis 1550 gives 15 * 3 = 45, and 3000
                    // gives 90, the highest value this branch sets.
                    exportPopup?.setProgress((millis / 100 * 3).toInt())
                } else {
                    // The first tick past 3000 stops the timer, fills the bar to 100, closes the
                    // popup and shows the saved toast.
                    timer.stop()
                    exportPopup?.apply {
                        setProgress(100)
                        dismiss()
                    }
                    ToastUtils2.showToast("已保存到系统相册")
                }
            }
        })
        timer.start()
    }
}
